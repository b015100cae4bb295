// Stand-in: the shrunk build's name for Room's DBUtil: runs a query, and drops full-text sync
// triggers after a migration.
package g.x.y;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;

public final class b {
    /**
     * maybeCopy is ignored; Room may copy small windowed cursors.
     */
    public static Cursor c(g.x.o_2 db, g.x.q query, boolean maybeCopy, CancellationSignal signal) {
        return db.query(query, signal);
    }

    public static void a(g.z.a.b db) {
        List<String> triggers = new ArrayList<>();
        Cursor cursor = db.database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'trigger'", null);
        try {
            while (cursor.moveToNext()) {
                triggers.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        for (String trigger : triggers) {
            if (trigger.startsWith("room_fts_content_sync_")) {
                db.s("DROP TRIGGER IF EXISTS " + trigger);
            }
        }
    }
}
