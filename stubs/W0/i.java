// Stand-in for the datatransport runtime: the transport context (backend name and priority).
package W0;

import java.util.Objects;

import app.events.Priority;

public final class i {
    public final String a; // backend name
    public final Priority c;

    public i(String a, Priority c) {
        this.a = a;
        this.c = c;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof i && a.equals(((i) o).a) && c == ((i) o).c;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, c);
    }

    @Override
    public String toString() {
        return "TransportContext(" + a + ", " + c + ")";
    }
}
