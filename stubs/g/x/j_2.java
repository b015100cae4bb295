// Stand-in: the shrunk build's name for Room's EntityInsertionAdapter: binds an entity into its
// INSERT statement and runs it.
package g.x;

public abstract class j_2<T> extends t {
    public j_2(o_2 database) {
        super(database);
    }

    public abstract void e(g.z.a.f_2 statement, T entity);

    /** Inserts the entity and returns its row id. */
    public final long g(T entity) {
        g.z.a.f_2 statement = a();
        try {
            e(statement, entity);
            return statement.q0();
        } finally {
            d(statement);
        }
    }
}
