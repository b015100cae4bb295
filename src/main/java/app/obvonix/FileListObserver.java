/*
 * LiveData observer that forwards each PagingData emission to the activity's adapter, tied to the
 * activity's lifecycle. It then sets the binding's listener from the activity. If the adapter
 * field is still null, it throws the uninitialized-property error instead.
 */
package app.obvonix;

import com.solrovex.m3uplayeriptv.ui.obvonix.ObvoNixActivity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class FileListObserver<T> implements Observer {
    public final ObvoNixActivity activity;

    public FileListObserver(ObvoNixActivity obvoNixActivity) {
        this.activity = obvoNixActivity;
    }

    public void onChanged(Object obj) {
        PagingData pagingData = (PagingData) obj;
        ObvoNixActivity obvoNixActivity = this.activity;
        Intrinsics.checkNotNullExpressionValue(pagingData, "it");
        PagingDataAdapter fileListAdapter = obvoNixActivity.adapter;
        if (fileListAdapter != null) {
            Lifecycle lifecycle = obvoNixActivity.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
            // Passing the lifecycle lets the adapter stop collecting this data when the activity
            // is destroyed. A later submit replaces the earlier one.
            fileListAdapter.submitData(lifecycle, pagingData);
            ObvoNixActivity.getBinding(this.activity).setListener(this.activity.listener);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
