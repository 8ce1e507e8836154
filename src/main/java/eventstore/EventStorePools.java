package eventstore;

/**
 * Three shared instances, created once when the class loads, with sizes 15, 16 and 16.
 */
public abstract class EventStorePools {
    public static final z2.e_2 smallPool = new z2.e_2(15);
    public static final P2.d_2 mediumPool = new P2.d_2(16);
    public static final k3.e_2 largePool = new k3.e_2(16);
}
