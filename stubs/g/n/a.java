// Stand-in: the shrunk build's static helpers for Room's cursor columns and database builder,
// handing on to android.database and the Room stand-in (g.x).
package g.n;

import android.content.Context;
import android.database.Cursor;

public final class a {
    public static int i(Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }

    /** The column's index, or -1 when the cursor has no such column. */
    public static int h(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index >= 0 ? index : cursor.getColumnIndex("`" + column + "`");
    }

    /** Room.databaseBuilder: a builder of the database generated for the given class. */
    public static <T extends g.x.o_2> g.x.o_2.a<T> f(Context context, Class<T> klass, String name) {
        // No name check here; Room.databaseBuilder throws on a null or blank name.
        return new g.x.o_2.a<>(context, klass, name);
    }
}
