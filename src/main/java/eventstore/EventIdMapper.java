/*
 * Moves the cursor to its first row, reads column 0 as an id and pairs it with the contextId given
 * at construction.
 */
package eventstore;

import android.database.Cursor;

public final class EventIdMapper implements SqlFunction {

    public final long contextId;

    public EventIdMapper(long contextId) {
        this.contextId = contextId;
    }

    @Override
    public final Object apply(Object o) {
        Cursor cursor = (Cursor) o;
        cursor.moveToNext();
        long id = cursor.getLong(0);
        return new EventIdWithContext(id, contextId);
    }
}
