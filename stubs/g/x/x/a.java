// Stand-in: the shrunk build's name for Room's LimitOffsetDataSource: an androidx.paging
// PositionalDataSource that pages a query with LIMIT/OFFSET and is invalidated when one of its
// tables changes.
package g.x.x;

import android.database.Cursor;

import androidx.paging.PositionalDataSource;

import g.x.n_2;
import g.x.o_2;
import g.x.q;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class a<T> extends PositionalDataSource<T> {
    private final o_2 database;
    private final q sourceQuery;
    private final String countQuery;
    private final String limitOffsetQuery;
    private final n_2.c observer;
    private final AtomicBoolean registered = new AtomicBoolean(false);

    /**
     * In this stub inTransaction is ignored, unlike Room, which runs the initial count and the
     * first page query inside one database transaction when it is true.
     */
    protected a(o_2 database, q query, boolean inTransaction, boolean registerObserverImmediately,
            String... tables) {
        this.database = database;
        this.sourceQuery = query;
        this.countQuery = "SELECT COUNT(*) FROM ( " + query.sql + " )";
        this.limitOffsetQuery = "SELECT * FROM ( " + query.sql + " ) LIMIT ? OFFSET ?";
        this.observer = new n_2.c(tables) {
            @Override
            public void a(Set<String> changed) {
                database.e.removeObserver(this);
                invalidate();
            }
        };
        if (registerObserverImmediately) {
            register();
        }
    }

    private void register() {
        if (registered.compareAndSet(false, true)) {
            // This stub registers a strong observer, while Room adds this observer as a weak one.
            database.e.addObserver(observer);
        }
    }

    /** Turns the rows of the cursor into items. */
    public abstract List<T> e(Cursor cursor);

    public int countItems() {
        q query = q.d(countQuery, sourceQuery.argCount);
        query.copyArgumentsFrom(sourceQuery);
        Cursor cursor = database.query(query, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.i();
        }
    }

    private List<T> load(int startPosition, int loadCount) {
        q query = q.d(limitOffsetQuery, sourceQuery.argCount + 2);
        query.copyArgumentsFrom(sourceQuery);
        query.a0(sourceQuery.argCount + 1, loadCount);
        query.a0(sourceQuery.argCount + 2, startPosition);
        Cursor cursor = database.query(query, null);
        try {
            return e(cursor);
        } finally {
            cursor.close();
            query.i();
        }
    }

    @Override
    public void loadInitial(LoadInitialParams params, LoadInitialCallback<T> callback) {
        register();
        List<T> list = Collections.emptyList();
        int firstPosition = 0;
        int total = countItems();
        if (total != 0) {
            firstPosition = computeInitialLoadPosition(params, total);
            list = load(firstPosition, computeInitialLoadSize(params, firstPosition, total));
        }
        callback.onResult(list, firstPosition, total);
    }

    @Override
    public void loadRange(LoadRangeParams params, LoadRangeCallback<T> callback) {
        callback.onResult(load(params.startPosition, params.loadSize));
    }
}
