// Stand-in for the datatransport runtime: an object pool of a fixed size.
package k3;

public class e_2 extends z2.e_2 {
    public e_2(int maxSize) {
        super(maxSize);
    }
}
