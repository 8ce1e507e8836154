// Stand-in for the datatransport runtime: an event id paired with its transport context's row id.
package eventstore;

public record EventIdWithContext(long id, long contextId) {
}
