/*
 * Shows a long "internet required" toast when the startup task fails. It then either opens
 * MainActivity and closes this activity, or marks Utils.isParsing and stores this activity in
 * Utils.currentActivity.
 */
package app.startup;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.solrovex.m3uplayeriptv.R;
import com.solrovex.m3uplayeriptv.ui.main.MainActivity;

public final class ImportFailureListener implements OnFailureListener {
    public final Activity activity;

    public ImportFailureListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure( Exception it) {
        Toast.makeText(activity, activity.getString(R.string.internet_required), Toast.LENGTH_LONG).show();
        // Utils.isDownloading picks the branch, the same check ImportSuccessListener makes after
        // its import.
        if(Utils.isDownloading) {

            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();

        }else{

            Utils.isParsing = true;
            Utils.currentActivity = activity;

        }
    }
}
