// Stand-in: the shrunk build's name for Room's DatabaseConfiguration: the open-helper factory,
// the context and the database file name.
package g.x;

import android.content.Context;

public final class g_2 {
    public final g.z.a.g.c a;
    public final Context b;
    public final String c;

    public g_2(g.z.a.g.c factory, Context context, String name) {
        this.a = factory;
        this.b = context;
        this.c = name;
    }
}
