// Stand-in: the shrunk build's name for Room's FrameworkSQLiteOpenHelper, an
// android.database.sqlite.SQLiteOpenHelper that hands its events to the Room callback.
package g.z.a.g;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class b extends SQLiteOpenHelper implements g.z.a.c {
    private final g.z.a.c.a callback;
    private g.z.a.b wrapped;

    /**
     * In this stub useNoBackupDirectory is ignored, unlike Room's helper, which puts a named
     * database in the app's no-backup directory when it is true.
     */
    public b(Context context, String name, g.z.a.c.a callback, boolean useNoBackupDirectory) {
        super(context, name, null, callback.version);
        this.callback = callback;
    }

    private synchronized g.z.a.b wrap(SQLiteDatabase database) {
        if (wrapped == null || wrapped.database != database) {
            wrapped = new g.z.a.b(database);
        }
        return wrapped;
    }

    @Override
    public g.z.a.b getDatabase() {
        return wrap(super.getWritableDatabase());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(wrap(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(wrap(db));
    }
}
