/*
 * Injects the ObvoNix activity when its context first becomes available. The activity's injected
 * flag makes any later callback skip injection.
 */
package app.obvonix;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solrovex.m3uplayeriptv.ui.obvonix.ObvoNixActivity;

public class ObvoNixActivityCallback implements OnContextAvailableListener {

    public final ObvoNixBaseActivity activity;

    public ObvoNixActivityCallback(ObvoNixBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        ObvoNixBaseActivity base = activity;
        // The cast below fails unless the activity is an ObvoNixActivity.
        if (!base.injected) {
            base.injected = true;
            ((ActivityInjector) base.generatedComponent()).inject((ObvoNixActivity) base);
        }
    }
}
