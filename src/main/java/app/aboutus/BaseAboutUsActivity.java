package app.aboutus;

import d.a.a.m_2;

import app.ui.listbase.LayoutActivity;

import g.q.q0;

public abstract class BaseAboutUsActivity extends LayoutActivity implements h.a.b.b {
    /**
     * Volatile so that the double-checked lock in e() never hands out a half-constructed manager.
     */
    public volatile h.a.a.c.c.a componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseAboutUsActivity() {
        // Registered in the constructor so injection runs as soon as a context arrives.
        this.B(new AboutUsContextListener(this));
    }

    @Override
    public final Object e() {
        // Double-checked locking creates the manager at most once across threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new h.a.a.c.c.a(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public q0.b t() {
        return m_2.S(this, super.t());
    }
}
