/*
 * Tests event-store pieces against an in-memory SQLite database. The first test covers
 * NextRequestUpdater keeping one next-request time per backend and priority. The others cover
 * EventIdMapper reading an id from a cursor and EventStoreConfig's equality, hash and text form.
 */
package eventstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.events.Priority;

// A plain Application: these library parts need none of the app's start-up.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventStoreTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own empty in-memory database.
     */
    private final SQLiteDatabase db = SQLiteDatabase.create(null);

    {
        // Only the columns that NextRequestUpdater and the queries here touch.
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL)");
    }

    @After
    public void close() {
        db.close();
    }

    private String rows() {
        StringBuilder sb = new StringBuilder();
        try (Cursor c = db.rawQuery("SELECT backend_name, priority, next_request_ms FROM transport_contexts"
                + " ORDER BY _id", null)) {
            while (c.moveToNext()) {
                // Renders each row as backend/priority=time, e.g. "cct/0=250", joined by spaces in
                // id order.
                sb.append(c.getString(0)).append('/').append(c.getInt(1)).append('=').append(c.getLong(2)).append(' ');
            }
        }
        return sb.toString().trim();
    }

    @Test
    public void nextRequestIsInsertedThenUpdatedPerBackendAndPriority() {
        TransportContext cct = new TransportContext("cct", Priority.DEFAULT);
        // apply gives null; its effect is only the row write.
        assertEquals(null, new NextRequestUpdater(100, cct).apply(db));
        new NextRequestUpdater(250, cct).apply(db);
        new NextRequestUpdater(300, new TransportContext("cct", Priority.HIGHEST)).apply(db);
        new NextRequestUpdater(400, new TransportContext("other", Priority.DEFAULT)).apply(db);
        // The second "cct" DEFAULT write replaced 100 with 250 instead of adding a row. DEFAULT is
        // stored as 0 and HIGHEST as 1.
        assertEquals("cct/0=250 cct/1=300 other/0=400", rows());
    }

    @Test
    public void idMapperReadsTheFirstColumnOfTheFirstRow() {
        new NextRequestUpdater(100, new TransportContext("a", Priority.DEFAULT)).apply(db);
        new NextRequestUpdater(100, new TransportContext("b", Priority.DEFAULT)).apply(db);
        try (Cursor c = db.rawQuery("SELECT _id, next_request_ms FROM transport_contexts ORDER BY _id DESC", null)) {
            // DESC puts id 2 ("b") first; the mapper pairs that id with the 7 it was built with.
            assertEquals(new EventIdWithContext(2, 7), new EventIdMapper(7).apply(c));
        }
    }

    @Test
    public void configEqualityCoversEveryField() {
        EventStoreConfig same = new EventStoreConfig(10485760L, 200, 10000, 604800000L, 81920);
        // DEFAULT holds exactly these five values.
        assertEquals(EventStoreConfig.DEFAULT, same);
        assertEquals(EventStoreConfig.DEFAULT.hashCode(), same.hashCode());
        // Changing only the fourth or only the fifth field breaks equality.
        assertNotEquals(EventStoreConfig.DEFAULT, new EventStoreConfig(10485760L, 200, 10000, 604800001L, 81920));
        assertNotEquals(EventStoreConfig.DEFAULT, new EventStoreConfig(10485760L, 200, 10000, 604800000L, 1));
        assertTrue(same.toString().endsWith("eventCleanUpAge=604800000, maxBlobByteSizePerRow=81920}"));
    }
}
