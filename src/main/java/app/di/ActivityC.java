/*
 * A Hilt activity component whose abstract member-injection methods are implemented by a concrete
 * subclass. Each inject overload from an injector interface forwards to the matching inject method
 * named after its activity. PlayerActivity is the exception: its method overrides
 * PlayerActivityInjector directly, so it needs no forwarding overload.
 */
package app.di;

import com.solrovex.m3uplayeriptv.ui.aboutUs.AboutUsActivity;
import com.solrovex.m3uplayeriptv.ui.main.MainActivity;
import com.solrovex.m3uplayeriptv.ui.obvonix.ObvoNixActivity;
import com.solrovex.m3uplayeriptv.ui.player.PlayerActivity;
import com.solrovex.m3uplayeriptv.ui.player.PlayerActivityInjector;

import app.aboutus.AboutUsInjector;
import app.obvonix.ActivityInjector;
import app.ui.main.work.MainActivityComponent;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Activity-scope component: injects each activity through the interface its base class casts to.
 */
public abstract class ActivityC implements dagger.hilt.internal.GeneratedComponent, ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        MainActivityComponent, AboutUsInjector, ActivityInjector, PlayerActivityInjector {

    /**
     * Satisfies PlayerActivityInjector by itself, which is why this is the only activity with no
     * inject(...) overload below.
     */
    @Override
    public abstract void injectPlayerActivity(PlayerActivity playerActivity);

    public abstract void injectAboutUsActivity(AboutUsActivity aboutUsActivity);

    public abstract void injectObvoNixActivity(ObvoNixActivity obvoNixActivity);

    public abstract void injectMainActivity(MainActivity mainActivity);

    /**
     * Routes MainActivityComponent's entry point to the abstract method; the overloads for the
     * other two activities work the same way.
     */
    @Override
    public void inject(MainActivity activity) {
        injectMainActivity(activity);
    }

    @Override
    public void inject(AboutUsActivity activity) {
        injectAboutUsActivity(activity);
    }

    @Override
    public void inject(ObvoNixActivity activity) {
        injectObvoNixActivity(activity);
    }
}
