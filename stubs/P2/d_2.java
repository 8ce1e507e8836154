// Stand-in for the datatransport runtime: an object pool of a fixed size.
package P2;

public class d_2 extends z2.e_2 {
    public d_2(int maxSize) {
        super(maxSize);
    }
}
