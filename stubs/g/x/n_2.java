// Stand-in: the shrunk build's name for Room's InvalidationTracker: temporary triggers log which
// tables a write touched; when a transaction ends, observers of those tables are told. b(...)
// makes a LiveData that re-runs its query then.
package g.x;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

public class n_2 {
    private static final String LOG_TABLE = "room_table_modification_log";

    final o_2 database;
    private final String[] tableNames;
    private final CopyOnWriteArrayList<c> observers = new CopyOnWriteArrayList<>();
    private volatile SQLiteDatabase tracked;

    public n_2(o_2 database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables,
            String... tableNames) {
        // The shadowTablesMap and viewTables arguments are ignored in this stub, so an observer of
        // a view or shadow table is not mapped to its underlying tables as Room maps it.
        this.database = database;
        this.tableNames = new String[tableNames.length];
        for (int index = 0; index < tableNames.length; index++) {
            this.tableNames[index] = tableNames[index].toLowerCase(Locale.US);
        }
    }

    /** Creates the log table and one trigger per table and kind of write. */
    void init(g.z.a.b db) {
        db.s("CREATE TEMP TABLE IF NOT EXISTS " + LOG_TABLE
                + " (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
        for (int id = 0; id < tableNames.length; id++) {
            db.s("INSERT OR IGNORE INTO " + LOG_TABLE + " VALUES(" + id + ", 0)");
            for (String kind : new String[] {"UPDATE", "DELETE", "INSERT"}) {
                db.s("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_" + tableNames[id] + "_"
                        + kind + "` AFTER " + kind + " ON `" + tableNames[id] + "` BEGIN UPDATE " + LOG_TABLE
                        + " SET invalidated = 1 WHERE table_id = " + id + " AND invalidated = 0; END");
            }
        }
        tracked = db.database;
    }

    /**
     * Observed table names are not checked here, unlike Room, which throws
     * IllegalArgumentException for a table it does not know.
     */
    public void addObserver(c observer) {
        observers.add(observer);
    }

    public void removeObserver(c observer) {
        observers.remove(observer);
    }

    /** Reads and clears the log, then tells the observers of the tables that changed. */
    public void refresh() {
        // This stub reads the log and notifies observers synchronously on the calling thread,
        // unlike Room, which refreshes asynchronously on a background executor.
        SQLiteDatabase db = tracked;
        if (db == null || !db.isOpen()) {
            return;
        }
        Set<String> changed = new HashSet<>();
        synchronized (this) {
            db.beginTransaction();
            try {
                Cursor cursor = db.rawQuery("SELECT table_id FROM " + LOG_TABLE + " WHERE invalidated = 1", null);
                try {
                    while (cursor.moveToNext()) {
                        changed.add(tableNames[cursor.getInt(0)]);
                    }
                } finally {
                    cursor.close();
                }
                if (!changed.isEmpty()) {
                    db.execSQL("UPDATE " + LOG_TABLE + " SET invalidated = 0 WHERE invalidated = 1");
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        if (changed.isEmpty()) {
            return;
        }
        for (c observer : observers) {
            for (String table : observer.tables) {
                if (changed.contains(table)) {
                    observer.a(changed);
                    break;
                }
            }
        }
    }

    /** A LiveData that runs the callable when observed and again whenever one of the tables changes. */
    public <T> LiveData<T> b(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
        // This stub ignores inTransaction, while Room runs the query inside a transaction when it
        // is true.
        return new d<>(this, tableNames, computeFunction);
    }

    /** Told when one of its tables changes. */
    public abstract static class c {
        final Set<String> tables = new HashSet<>();

        public c(String... tables) {
            for (String table : tables) {
                this.tables.add(table.toLowerCase(Locale.US));
            }
        }

        public abstract void a(Set<String> tables);
    }

    static final class d<T> extends LiveData<T> {
        private final n_2 tracker;
        private final Callable<T> computeFunction;
        private final c observer;

        d(n_2 tracker, String[] tables, Callable<T> computeFunction) {
            this.tracker = tracker;
            this.computeFunction = computeFunction;
            this.observer = new c(tables) {
                @Override
                public void a(Set<String> changed) {
                    if (hasActiveObservers()) {
                        compute();
                    }
                }
            };
        }

        private void compute() {
            ArchTaskExecutor.getIOThreadExecutor().execute(() -> {
                try {
                    postValue(computeFunction.call());
                } catch (Exception error) {
                    throw new RuntimeException("Exception while computing database live data.", error);
                }
            });
        }

        @Override
        protected void onActive() {
            tracker.addObserver(observer);
            compute();
        }

        @Override
        protected void onInactive() {
            tracker.removeObserver(observer);
        }
    }

    @Override
    public String toString() {
        return "InvalidationTracker" + Arrays.toString(tableNames);
    }
}
