/*
 * Builds an in-memory SQLite table with one column of each cursor field type, describes those
 * columns in an a2 by index, name and type, passes a cursor on the second row to a2.b and checks
 * table.b and the text dump.
 */
package d.c.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import android.app.Application;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CursorRowCopyTest {

    @Test
    public void copiesTheCurrentRowByColumnType() {
        // A null path makes an in-memory database.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE t (i INTEGER, f REAL, s TEXT, b BLOB, n TEXT)");
        db.execSQL("INSERT INTO t VALUES (1, 0.5, 'one', x'0102', NULL)");
        db.execSQL("INSERT INTO t VALUES (2, 2.5, 'two', x'03', NULL)");
        a2 table = new a2();
        table.a.add(new a2.a(0, "i", Cursor.FIELD_TYPE_INTEGER));
        table.a.add(new a2.a(1, "f", Cursor.FIELD_TYPE_FLOAT));
        table.a.add(new a2.a(2, "s", Cursor.FIELD_TYPE_STRING));
        table.a.add(new a2.a(3, "b", Cursor.FIELD_TYPE_BLOB));
        table.a.add(new a2.a(4, "n", Cursor.FIELD_TYPE_NULL));
        Cursor cursor = db.rawQuery("SELECT * FROM t ORDER BY i", null);
        // After ORDER BY i, position 1 is the row with i = 2, so the checks show that the current
        // row is copied, not the first.
        cursor.moveToPosition(1);
        a2.b(table, cursor);
        cursor.close();

        assertEquals(1, table.b.size());
        ContentValues row = table.b.get(0);
        assertEquals(Long.valueOf(2), row.getAsLong("i"));
        assertEquals(2.5, row.getAsDouble("f"), 0.0);
        assertEquals("two", row.getAsString("s"));
        assertArrayEquals(new byte[] {3}, row.getAsByteArray("b"));
        // The SQL NULL in column n is expected back as a null value.
        assertNull(row.getAsString("n"));
        // Only five columns were added, so index 5 is expected to give null.
        assertNull(table.a(5));
        // The blob prints as its array's identity.
        String dump = table.toString();
        // Expected dump: the column names joined by " | " on one line, then the row's values
        // joined the same way, each line ending in a newline.
        assertTrue(dump, dump.matches("i \\| f \\| s \\| b \\| n\n2 \\| 2\\.5 \\| two \\| \\[B@[0-9a-f]+ \\| null\n"));
    }
}
