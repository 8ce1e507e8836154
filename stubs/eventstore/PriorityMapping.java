// Stand-in for the datatransport runtime: the priority mapping to the stored integer.
package eventstore;

import app.events.Priority;

public final class PriorityMapping {
    public static int toInt(Priority priority) {
        return priority.ordinal();
    }
}
