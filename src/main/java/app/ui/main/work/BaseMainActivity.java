package app.ui.main.work;

import app.ui.listbase.LayoutActivity;

import d.a.a.m_2;

import g.q.q0;

public abstract class BaseMainActivity extends LayoutActivity implements h.a.b.b {
  public final Object componentLock = new Object();
  /**
   * volatile is required so the double-checked locking in e() publishes a fully built component.
   */
  public volatile h.a.a.c.c.a component;
  /**
   * Guards the one-time injection done by MainActivityInjector.
   */
  public boolean injected = false;

  public BaseMainActivity() {
    B(new MainActivityInjector(this));
  }

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final Object e() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = new h.a.a.c.c.a(this);
        }
      }
    }
    return component.e();
  }

  @Override
  public q0.b t() {
    return m_2.S(this, super.t());
  }
}
