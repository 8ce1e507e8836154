/*
 * Holds three shared static ObjectPool instances, one built with 15 and two with 16.
 */
package eventstore;

public abstract class EventStorePools {
    public static final ObjectPool smallPool = new ObjectPool(15);
    public static final ObjectPool mediumPool = new ObjectPool(16);
    public static final ObjectPool largePool = new ObjectPool(16);
}
