// Stand-in for Firebase Analytics: a measurement feature flag.
package app.task;

public final class Flag {
    public boolean value;

    public Flag(boolean value) {
        this.value = value;
    }
}
