/*
 * Dialog click handler that deletes the files whose ids it captured. It passes the ids to
 * DeleteFilesAction through the activity's view model and observes the result with the activity as
 * lifecycle owner. Every non-null Resource goes to handleState, and a success message also reloads
 * the file list.
 */
package app.obvonix;

import android.content.DialogInterface;

import androidx.lifecycle.Observer;

import com.solrovex.m3uplayeriptv.ui.obvonix.ObvoNixActivity;
import com.solrovex.m3uplayeriptv.ui.obvonix.ObvoNixViewModel;

import app.data.repository.Resource;

import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteSelectedListener implements DialogInterface.OnClickListener {
    public final ObvoNixActivity activity;
    public final Set ids;

    public DeleteSelectedListener(ObvoNixActivity obvoNixActivity, Set set) {
        this.activity = obvoNixActivity;
        this.ids = set;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        ObvoNixActivity obvoNixActivity = this.activity;
        int i2 = ObvoNixActivity.defaultIndex;
        ObvoNixViewModel viewModel = obvoNixActivity.getViewModel();
        Set ids = this.ids;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(ids, "ids");
        // A new observer is attached on each click and is removed when the activity is destroyed.
        DeleteFilesAction.deleteFilesByIds(viewModel, ids).observe(this.activity, new Observer() {
            public void onChanged(Object obj) {
                Resource resource = (Resource) obj;
                if (resource != null) {
                    ObvoNixActivity.handleState(DeleteSelectedListener.this.activity, resource);
                    // Only a success reloads the list; other states are shown through handleState
                    // alone.
                    if (resource instanceof Resource.SuccessMessage) {
                        ObvoNixActivity.getBinding(DeleteSelectedListener.this.activity).fileList.notifyChanged();
                    }
                }
            }
        });
    }
}
