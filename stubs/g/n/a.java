// Stand-in: the shrunk build's static helpers for Room's cursor columns and database builder,
// the view-model coroutine scope and the liveData builder, handing on to android.database, the
// Room stand-in (g.x) and androidx.lifecycle.
package g.n;

import android.content.Context;
import android.database.Cursor;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class a {
    public static int i(Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }

    /** The column's index, or -1 when the cursor has no such column. */
    public static int h(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index >= 0 ? index : cursor.getColumnIndex("`" + column + "`");
    }

    /** Room.databaseBuilder: a builder of the database generated for the given class. */
    public static <T extends g.x.o_2> g.x.o_2.a<T> f(Context context, Class<T> klass, String name) {
        return new g.x.o_2.a<>(context, klass, name);
    }

    public static CoroutineScope l(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** The liveData builder; mask bit 1 takes the default context, bit 2 the default timeout. */
    public static LiveData q(CoroutineContext context, long timeoutInMs, Function2 block, int mask) {
        return CoroutineLiveDataKt.liveData((mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? 5000L : timeoutInMs, block);
    }
}
