/*
 * Component contract that fills the about-us activity's injected members.
 */
package app.aboutus;

import com.solrovex.m3uplayeriptv.ui.aboutUs.AboutUsActivity;

public interface AboutUsInjector {
    void inject(AboutUsActivity aboutUsActivity);
}
