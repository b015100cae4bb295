/*
 * Holds query results in memory as column descriptors (index, name, type) plus one ContentValues
 * per copied row. The static b copies the cursor's current row, reading each column by its Cursor
 * type. toString prints a pipe-separated header followed by the rows, using a(int) to turn a
 * position into a column name.
 */
package d.c.a;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class a2 {
    public final List<a> a = new ArrayList<>();
    public final List<ContentValues> b = new ArrayList<>();

    /**
     * The cursor must already be on a row; this reads that row and does not move the cursor.
     */
    public static void b(a2 table, Cursor cursor) {
        final ContentValues values = new ContentValues();

        for (a column : table.a) {
            switch (column.c) {
                // Null, string and any other type code fall back to getString.
                default:
                    values.put(column.b, cursor.getString(column.a));
                    break;
                case Cursor.FIELD_TYPE_BLOB:
                    values.put(column.b, cursor.getBlob(column.a));
                    break;
                case Cursor.FIELD_TYPE_INTEGER:
                    values.put(column.b, cursor.getLong(column.a));
                    break;
                case Cursor.FIELD_TYPE_FLOAT:
                    values.put(column.b, cursor.getDouble(column.a));
                    break;
            }
        }

        table.b.add(values);
    }

    /**
     * An out-of-range index yields null instead of throwing.
     */
    public String a(int index) {
        return index >= 0 && index < a.size() ? a.get(index).b : null;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();

        for (int i = 0; i < a.size(); i++) {
            // The last column ends the line with a newline; every other column is followed by " |
            // ".
            builder.append(a.get(i).b).append(i == a.size() - 1 ? "\n" : " | ");
        }

        for (ContentValues row : b) {
            for (int i = 0; i < a.size(); i++) {
                builder.append(row.getAsString(a(i))).append(i == a.size() - 1 ? "\n" : " | ");
            }
        }

        return builder.toString();
    }

    public static class a {
        public final int a;
        public final String b;
        public final int c;

        public a(int index, String name, int type) {
            this.a = index;
            this.b = name;
            this.c = type;
        }
    }
}
