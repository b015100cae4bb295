// Stand-in: the shrunk build's name for Room's SharedSQLiteStatement: one compiled statement
// reused by one caller at a time (c is the shared statement, a_4 says it is taken).
package g.x;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class t {
    public final AtomicBoolean a_4 = new AtomicBoolean(false);
    public final o_2 b;
    public volatile g.z.a.f_2 c;

    public t(o_2 database) {
        this.b = database;
    }

    /** The SQL of the statement. */
    public abstract String c();

    /** Takes the shared statement when free, else compiles a new one. */
    public g.z.a.f_2 a() {
        b.a();
        if (a_4.compareAndSet(false, true)) {
            if (c == null) {
                c = b.compileStatement(c());
            }
            return c;
        }
        return b.compileStatement(c());
    }

    /** Gives the statement back. */
    public void d(g.z.a.f_2 statement) {
        if (statement == c) {
            a_4.set(false);
        }
    }
}
