// Stand-in for the datatransport runtime: an event's upload priority.
package app.events;

public enum Priority {
    DEFAULT,
    HIGHEST
}
