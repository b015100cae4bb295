package app.di;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Builds the application component from the module that supplies the application context.
 */
public final class AppComponentBuilder {
    private ApplicationContextModule applicationContextModule;

    public AppComponentBuilder applicationContextModule(ApplicationContextModule module) {
        this.applicationContextModule = module;
        return this;
    }

    public AppComponent build() {
        // Passes the module as set, which is null if applicationContextModule was never called.
        return new AppComponent(applicationContextModule, this);
    }
}
