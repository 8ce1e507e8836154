/*
 * Value object pairing a stored row id with its transport context and event. Equality and hash
 * cover all three fields.
 */
package eventstore;

/**
 * An event with a unique identifier and its transport context.
 */
public final class PersistedEvent {
    public final long id;
    public final TransportContext transportContext;
    public final TransportEvent event;

    public PersistedEvent(long id, TransportContext transportContext, TransportEvent event) {
        this.id = id;
        // A null transportContext is rejected at construction, so equals, hashCode and toString
        // can use it directly.
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PersistedEvent) {
            PersistedEvent other = (PersistedEvent) o;
            // Ids are compared first, so a differing id short-circuits before the context and
            // event comparisons.
            return id == other.id
                    && transportContext.equals(other.transportContext)
                    && event.equals(other.event);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // The id's two 32-bit halves are XORed into an int and mixed with the other hashes by
        // multiplying by 1000003. This keeps the hash consistent with equals.
        return (((int) (id >>> 32 ^ id) ^ 0xf4243) * 1000003 ^ transportContext.hashCode()) * 1000003 ^ event.hashCode();
    }

    @Override
    public final String toString() {
        return "PersistedEvent{id=" + id + ", transportContext=" + transportContext + ", event=" + event + "}";
    }
}
