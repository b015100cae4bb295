// Stand-in: the shrunk build's name for Room's SupportSQLiteStatement, handing on to
// android.database.sqlite.SQLiteStatement.
package g.z.a;

import android.database.sqlite.SQLiteStatement;

public final class f_2 {
    public final SQLiteStatement statement;

    public f_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void a0(int index, long value) {
        statement.bindLong(index, value);
    }

    public void C(int index) {
        statement.bindNull(index);
    }

    public void t(int index, String value) {
        statement.bindString(index, value);
    }

    /** Runs an UPDATE or DELETE and returns the number of rows changed. */
    public int w() {
        return statement.executeUpdateDelete();
    }

    /** Runs an INSERT and returns the new row id, or -1 when no row was inserted. */
    public long q0() {
        return statement.executeInsert();
    }
}
