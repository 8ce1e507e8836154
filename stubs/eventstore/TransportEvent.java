// Stand-in for the datatransport runtime: an event (transport name, payload, time).
package eventstore;

public record TransportEvent(String transportName, String payload, long eventMillis) {
}
