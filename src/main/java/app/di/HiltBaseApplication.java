package app.di;

import com.solrovex.m3uplayeriptv.App;

/**
 * Base class that builds the component lazily and injects the App before the framework's onCreate
 * continues.
 */
public abstract class HiltBaseApplication extends g.t.b implements h.a.b.b {
  public final h.a.a.c.c.d_2 componentManager = new h.a.a.c.c.d_2(new h.a.a.c.c.e() {});

  @Override
  public final Object e() {
    return componentManager.e();
  }

  @Override
  public void onCreate() {
    ((AppInjector) this.componentManager.e()).injectApp((App) this);
    super.onCreate();
  }
}
