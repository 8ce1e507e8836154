/*
 * Upserts the next_request_ms value of one transport_contexts row. It first updates the row
 * matching the backend name and mapped priority, and inserts a new row when none matched. Always
 * returns null.
 */
package eventstore;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class NextRequestUpdater implements SqlFunction {

    public final long nextRequestMs;
    public final TransportContext transportContext;

    public NextRequestUpdater(long nextRequestMs, TransportContext transportContext) {
        this.nextRequestMs = nextRequestMs;
        this.transportContext = transportContext;
    }

    @Override
    public final Object apply(Object o) {
        SQLiteDatabase db = (SQLiteDatabase) o;

        ContentValues values = new ContentValues();
        // The same ContentValues is reused for the insert, so a new row also gets next_request_ms.
        values.put("next_request_ms", Long.valueOf(nextRequestMs));

        // Match and insert both map the priority with PriorityMapping.toInt, so they key the row
        // the same way.
        int updated =
                db.update(
                        "transport_contexts",
                        values,
                        "backend_name = ? and priority = ?",
                        new String[]{
                                transportContext.backendName,
                                String.valueOf(PriorityMapping.toInt(transportContext.priority))
                        });

        // Insert the context when no row was updated.
        if (updated < 1) {
            values.put("backend_name", transportContext.backendName);
            values.put("priority", PriorityMapping.toInt(transportContext.priority));
            db.insert("transport_contexts", null, values);
        }

        return null;
    }
}
