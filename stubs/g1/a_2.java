// Stand-in for the datatransport runtime: the priority mapping to the stored integer.
package g1;

import app.events.Priority;

public final class a_2 {
    public static int a(Priority priority) {
        return priority.ordinal();
    }
}
