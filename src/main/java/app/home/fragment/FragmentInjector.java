/*
 * Entry point the fragment component is cast to, so it can inject a BaseHomeFragment.
 */
package app.home.fragment;

public interface FragmentInjector {
    void inject(BaseHomeFragment baseHomeFragment);
}
