// Stand-in for the datatransport runtime: an object pool of a fixed size.
package z2;

public class e_2 {
    public final int maxSize;

    public e_2(int maxSize) {
        this.maxSize = maxSize;
    }
}
