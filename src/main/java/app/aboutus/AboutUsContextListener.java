/*
 * Runs member injection for the about-us activity the first time its context becomes available,
 * using the component that BaseAboutUsActivity builds; the activity's injected flag makes any
 * later callback do nothing.
 */
package app.aboutus;

import android.content.Context;

import com.solrovex.m3uplayeriptv.ui.aboutUs.AboutUsActivity;

public class AboutUsContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final BaseAboutUsActivity aboutUsActivity;
    public AboutUsContextListener(BaseAboutUsActivity aboutUsActivity) {
        this.aboutUsActivity = aboutUsActivity;
    }

    /**
     * Injects the activity once, as soon as its context is available.
     */
    @Override
    public void onContextAvailable(Context context) {
        BaseAboutUsActivity baseAboutUsActivity = this.aboutUsActivity;
        // The flag is set before injecting, so a repeat callback on the same instance skips
        // injection.
        if (!baseAboutUsActivity.injected) {
            baseAboutUsActivity.injected = true;
            ((AboutUsInjector) baseAboutUsActivity.generatedComponent()).inject((AboutUsActivity) baseAboutUsActivity);
        }
    }
}
