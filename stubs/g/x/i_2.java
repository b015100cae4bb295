// Stand-in: the shrunk build's name for Room's EntityDeletionOrUpdateAdapter: binds an entity into
// its UPDATE or DELETE statement.
package g.x;

public abstract class i_2<T> extends t {
    public i_2(o_2 database) {
        super(database);
    }

    public abstract void e(g.z.a.f_2 statement, T entity);
}
