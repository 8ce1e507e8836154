// Stand-in for the datatransport runtime's transport: the context its events are sent under.
package app.transport;

public final class EventTransport {
    public final SendContext context;

    public EventTransport(SendContext context) {
        this.context = context;
    }
}
