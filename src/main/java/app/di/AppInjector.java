package app.di;

import com.solrovex.m3uplayeriptv.App;

/**
 * Entry point that HiltBaseApplication casts its component to before onCreate continues.
 */
public interface AppInjector {
    /**
     * Fills the App's injected fields; anything read before this call is still unset.
     */
    void injectApp(App app);
}
