/*
 * The constructor registers MainActivityInjector, so the activity is injected once its context is
 * available. generatedComponent builds the activity component on first use, and view models get
 * Hilt's activity factory by default.
 */
package app.ui.main.work;

import app.ui.listbase.LayoutActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseMainActivity extends LayoutActivity implements GeneratedComponentManager {
  public final Object componentLock = new Object();
  public volatile ActivityComponentManager component;
  public boolean injected = false;

  public BaseMainActivity() {
    // The listener is registered in the constructor so it is in place before onCreate, where
    // ComponentActivity delivers the context-available callback.
    addOnContextAvailableListener(new MainActivityInjector(this));
  }

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final Object generatedComponent() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = new ActivityComponentManager(this);
        }
      }
    }
    return component.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt view models can be created, while other view models still
    // fall back to that default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
