// Stand-in for the datatransport runtime: an object pool of a fixed size.
package eventstore;

public class ObjectPool {
    public final int maxSize;

    public ObjectPool(int maxSize) {
        this.maxSize = maxSize;
    }
}
