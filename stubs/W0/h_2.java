// Stand-in for the datatransport runtime: an event (transport name, payload, time).
package W0;

public record h_2(String transportName, String payload, long eventMillis) {
}
