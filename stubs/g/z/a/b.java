// Stand-in: the shrunk build's name for Room's SupportSQLiteDatabase, a thin wrapper on
// android.database.sqlite.SQLiteDatabase.
package g.z.a;

import android.database.sqlite.SQLiteDatabase;

public final class b {
    public final SQLiteDatabase database;

    public b(SQLiteDatabase database) {
        this.database = database;
    }

    /** Runs one SQL statement that returns no rows. */
    public void s(String sql) {
        database.execSQL(sql);
    }
}
