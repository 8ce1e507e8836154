// Stand-in for the datatransport runtime: an event id paired with its transport context's row id.
package Z0;

public record g_2(long id, long contextId) {
}
