package app.obvonix;

import com.solrovex.m3uplayeriptv.ui.obvonix.ObvoNixActivity;

/**
 * Entry point that generatedComponent() is cast to in ObvoNixActivityCallback.
 */
public interface ActivityInjector {
    void inject(ObvoNixActivity obvoNixActivity);
}
