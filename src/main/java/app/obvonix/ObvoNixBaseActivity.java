/*
 * Base activity that wires Hilt injection into the ObvoNix screen. Its constructor registers the
 * callback that injects on first context availability, which ComponentActivity dispatches early in
 * onCreate. The component manager it hands out is built lazily, at most once.
 */
package app.obvonix;

import androidx.lifecycle.ViewModelProvider;

import app.ui.listbase.LayoutActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ObvoNixBaseActivity extends LayoutActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ObvoNixBaseActivity() {
        addOnContextAvailableListener(new ObvoNixActivityCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // volatile plus the re-check inside the lock keeps two threads from each building a
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models created through it can receive injected
        // dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
