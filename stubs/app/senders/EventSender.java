// Stand-in for the datatransport runtime's forced sender: the transport whose events it uploads now.
package app.senders;

import app.transport.EventTransport;

public final class EventSender {
    public final EventTransport transport;

    public EventSender(EventTransport transport) {
        this.transport = transport;
    }
}
