// Stand-in for the datatransport runtime: the transport context (backend name and priority).
package eventstore;

import java.util.Objects;

import app.events.Priority;

/**
 * Unlike the runtime's transport context, it has no extras bytes, so equality and hashing use only
 * the backend name and the priority.
 */
public final class TransportContext {
    public final String backendName;
    public final Priority priority;

    public TransportContext(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TransportContext other && backendName.equals(other.backendName) && priority == other.priority;
    }

    @Override
    public int hashCode() {
        return Objects.hash(backendName, priority);
    }

    @Override
    public String toString() {
        return "TransportContext(" + backendName + ", " + priority + ")";
    }
}
