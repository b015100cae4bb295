// Stand-in: the shrunk build's static helpers for Room's cursor columns and the view-model
// coroutine scope, handing on to android.database and androidx.lifecycle.
package g.n;

import android.database.Cursor;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

public final class a {
    public static int i(Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }

    public static CoroutineScope l(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
