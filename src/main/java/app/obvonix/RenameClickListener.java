/*
 * Dialog click handler that renames the file at the captured position to the text typed in the
 * EditText. It shows loading and starts EditListNameAction through the activity's view model. It
 * observes the result with an empty observer so the returned LiveData becomes active, then redraws
 * the adapter and hides loading.
 */
package app.obvonix;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.solrovex.m3uplayeriptv.ui.obvonix.ObvoNixActivity;
import com.solrovex.m3uplayeriptv.ui.obvonix.ObvoNixViewModel;


import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class RenameClickListener implements DialogInterface.OnClickListener {
    public final ObvoNixActivity activity;
    public final EditText editText;
    public final int position;

    public RenameClickListener(ObvoNixActivity obvoNixActivity, int i, EditText editText2) {
        this.activity = obvoNixActivity;
        this.position = i;
        this.editText = editText2;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        ObvoNixActivity obvoNixActivity = this.activity;
        obvoNixActivity.showLoading(true, -1);
        ObvoNixViewModel viewModel = obvoNixActivity.getViewModel();
        int position = this.position;
        EditText editText2 = this.editText;
        Intrinsics.checkNotNullExpressionValue(editText2, "editText");
        String fileName = editText2.getText().toString();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        // The observer ignores the emitted value. The redraw and the loading toggle below run
        // right after this call returns, not after the rename emits.
        EditListNameAction.editListName(viewModel, position, fileName).observe(obvoNixActivity, unit -> { });
        RecyclerView.Adapter adapter = obvoNixActivity.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        obvoNixActivity.showLoading(false, -1);
    }
}
