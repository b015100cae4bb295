// Stand-in: the shrunk build's name for Room's RoomDatabase: opens the database through the
// generated open helper, runs transactions on android.database.sqlite and tells the invalidation
// tracker when a transaction ends. o_2.a is its builder (Room.databaseBuilder).
package g.x;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class o_2 {
    /** The open database, set by the generated onOpen. */
    public volatile g.z.a.b a_4;
    /** Callbacks run when the database opens; none unless a builder adds them. */
    public List<b> g_4;
    /** The invalidation tracker. */
    public final n_2 e;
    private g.z.a.c openHelper;

    public o_2() {
        this.e = c();
    }

    public abstract g.z.a.c d(g_2 config);

    public abstract n_2 c();

    public abstract List<g.x.w.b> e(Map<Class<? extends g.x.w.a>, g.x.w.a> autoMigrationSpecs);

    public abstract Set<Class<? extends g.x.w.a>> f();

    public abstract Map<Class<?>, List<Class<?>>> g();

    void init(g_2 config) {
        openHelper = d(config);
    }

    /** The writable database, opened (and created or validated) on first use. */
    public g.z.a.b getDatabase() {
        return openHelper.getDatabase();
    }

    public void close() {
        openHelper.close();
    }

    /** Throws on the main thread, where database work would block the UI. */
    public void a() {
        if (Looper.getMainLooper() != null && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /** Begins a transaction. */
    public void i() {
        a();
        // Room also syncs its triggers before beginning; here they are all created once on open.
        getDatabase().database.beginTransaction();
    }

    /** Marks the current transaction successful. */
    public void n() {
        getDatabase().database.setTransactionSuccessful();
    }

    /** Ends the current transaction; once no transaction is open, observers of changed tables are told. */
    public void j() {
        SQLiteDatabase database = getDatabase().database;
        database.endTransaction();
        if (!database.inTransaction()) {
            e.refresh();
        }
    }

    /** Sets up the invalidation tracker on a newly opened database. */
    public void k(g.z.a.b db) {
        e.init(db);
    }

    public Cursor query(final q query, CancellationSignal signal) {
        // No main-thread check here; RoomDatabase.query asserts it is off the main thread first.
        return getDatabase().database.rawQueryWithFactory((db, driver, editTable, sqliteQuery) -> {
            query.bindTo(sqliteQuery);
            return new SQLiteCursor(driver, editTable, sqliteQuery);
        }, query.sql, new String[0], null, signal);
    }

    public g.z.a.f_2 compileStatement(String sql) {
        a();
        return new g.z.a.f_2(getDatabase().database.compileStatement(sql));
    }

    /** A callback told when the database opens. */
    public abstract static class b {
        public void a(g.z.a.b db) {
        }
    }

    /** Builds the database class generated for the given abstract class. */
    public static final class a<T extends o_2> {
        private final Context context;
        private final Class<T> klass;
        private final String name;

        public a(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        public T b() {
            T database;
            try {
                // For a nested class this looks up Outer$Inner_Impl; Room looks up
                // Outer_Inner_Impl.
                database = klass.cast(Class.forName(klass.getName() + "_Impl").getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException error) {
                throw new RuntimeException("Cannot create an instance of " + klass.getCanonicalName(), error);
            }
            database.init(new g_2(new g.z.a.g.c(), context, name));
            return database;
        }
    }
}
