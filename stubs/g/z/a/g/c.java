// Stand-in: the shrunk build's name for Room's FrameworkSQLiteOpenHelperFactory, the factory a
// database configuration carries; it makes helpers on android.database.sqlite.
package g.z.a.g;

import android.content.Context;

public final class c {
    public g.z.a.c a(Context context, String name, g.z.a.c.a callback) {
        return new b(context, name, callback, false);
    }
}
