// Stand-in: AdColony's controller access (shortened d.c.a.v): v.C().p() is its logger, which
// writes to the Android log. No AdColony SDK is served.
package d.c.a;

import android.util.Log;

public final class v {
    private static final v controller = new v();
    private final a logger = new a();

    public static v C() {
        return controller;
    }

    public a p() {
        return logger;
    }

    public static final class a {
        /** Logs message at the given level (0 debug, 1 info, 2 warning, else error). */
        public void e(int level, int type, String message, boolean always) {
            int priority = level == 0 ? Log.DEBUG : level == 1 ? Log.INFO : level == 2 ? Log.WARN : Log.ERROR;
            Log.println(priority, "AdColony", message);
        }
    }
}
