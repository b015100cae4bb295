// Stand-in: the shrunk build's name for Room's RoomSQLiteQuery: SQL with its bound arguments.
package g.x;

import android.database.sqlite.SQLiteProgram;

public final class q {
    public final String sql;
    public final int argCount;
    private final Object[] bindings;

    private q(String sql, int argCount) {
        this.sql = sql;
        this.argCount = argCount;
        this.bindings = new Object[argCount + 1];
    }

    public static q d(String sql, int argCount) {
        return new q(sql, argCount);
    }

    public void C(int index) {
        bindings[index] = null;
    }

    public void t(int index, String value) {
        bindings[index] = value;
    }

    public void a0(int index, long value) {
        bindings[index] = value;
    }

    /** Copies the other query's arguments into the same positions. */
    public void copyArgumentsFrom(q other) {
        System.arraycopy(other.bindings, 1, bindings, 1, Math.min(other.argCount, argCount));
    }

    public void bindTo(SQLiteProgram program) {
        for (int index = 1; index <= argCount; index++) {
            Object value = bindings[index];
            if (value == null) {
                program.bindNull(index);
            } else if (value instanceof Long) {
                program.bindLong(index, (Long) value);
            } else {
                program.bindString(index, (String) value);
            }
        }
    }

    /** Releases the query: its arguments are dropped. */
    public void i() {
        // Only clears the arguments; Room's release also returns the query to a shared pool.
        java.util.Arrays.fill(bindings, null);
    }
}
