/*
 * Base Application that creates the AppComponent lazily and, in onCreate, injects the App instance
 * before the platform's onCreate runs.
 */
package app.di;

import android.app.Application;

import com.solrovex.m3uplayeriptv.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseApplication extends Application implements GeneratedComponentManager<Object> {
  /**
   * The lambda runs only when generatedComponent() is first called, so the context module wraps
   * this fully constructed application.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(() -> new AppComponentBuilder().applicationContextModule(new ApplicationContextModule(this)).build());

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  /**
   * The casts require this object to be an App and the component to implement AppInjector;
   * otherwise a ClassCastException is thrown before super.onCreate.
   */
  @Override
  public void onCreate() {
    ((AppInjector) this.componentManager.generatedComponent()).injectApp((App) this);
    super.onCreate();
  }
}
