package eventstore;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import W0.i;
import g1.a_2;

/**
 * Upsert keyed by (backend_name, priority). It updates next_request_ms on the matching row, or
 * inserts the row if none matched.
 */
public final class NextRequestUpdater implements SqlFunction {

    public final long nextRequestMs;
    public final i transportContext;

    public NextRequestUpdater(long nextRequestMs, i transportContext) {
        this.nextRequestMs = nextRequestMs;
        this.transportContext = transportContext;
    }

    @Override
    public final Object apply(Object o) {
        SQLiteDatabase db = (SQLiteDatabase) o;

        ContentValues values = new ContentValues();
        values.put("next_request_ms", Long.valueOf(nextRequestMs));

        // Priority goes through a_2.a for both the match and the insert, so both paths key the row
        // the same way.
        int updated =
                db.update(
                        "transport_contexts",
                        values,
                        "backend_name = ? and priority = ?",
                        new String[]{
                                transportContext.a,
                                String.valueOf(a_2.a(transportContext.c))
                        });

        // Insert the context when no row was updated.
        if (updated < 1) {
            // values already holds next_request_ms, so the inserted row gets all three columns.
            values.put("backend_name", transportContext.a);
            values.put("priority", Integer.valueOf(a_2.a(transportContext.c)));
            db.insert("transport_contexts", null, values);
        }

        // Runs only for its side effect, so it always returns null.
        return null;
    }
}
