// Stand-in for the datatransport runtime's TransportContext: backend name and priority.
package app.transport;

import app.events.Priority;

public final class SendContext {
    public final String backendName;
    public final Priority priority;

    public SendContext(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public SendContext withPriority(Priority priority) {
        return new SendContext(backendName, priority);
    }
}
