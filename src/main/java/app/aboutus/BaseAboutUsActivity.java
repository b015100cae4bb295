/*
 * Base activity that lazily creates one dependency-injection component manager per instance and
 * registers, at construction, the listener that injects the activity once its context exists; its
 * view model factory is wrapped so injected view models can be built.
 */
package app.aboutus;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.ui.listbase.LayoutActivity;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseAboutUsActivity extends LayoutActivity implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseAboutUsActivity() {
        this.addOnContextAvailableListener(new AboutUsContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so concurrent first calls still create only
        // one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
