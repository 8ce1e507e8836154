// Stand-in for Firebase Analytics: a trigger of a type at a time.
package app.task;

public final class TriggerEntry {
    public final int type;
    public final long timestamp;

    public TriggerEntry(int type, long timestamp) {
        this.type = type;
        this.timestamp = timestamp;
    }
}
