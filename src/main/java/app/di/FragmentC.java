/*
 * A Hilt fragment component whose two inject overloads come from FragmentInjector and
 * FavoriteFragmentComponent. Each forwards to an abstract member-injection method that a concrete
 * subclass implements.
 */
package app.di;

import app.home.fragment.BaseHomeFragment;
import app.home.fragment.FragmentInjector;
import app.ui.main.favorite.FavoriteFragment;
import app.ui.main.favorite.FavoriteFragmentComponent;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Fragment-scope component: injects the home and favourites fragments.
 */
public abstract class FragmentC implements dagger.hilt.internal.GeneratedComponent, FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint, FragmentInjector, FavoriteFragmentComponent {

    public abstract void injectFavoriteFragment(FavoriteFragment favoriteFragment);

    /**
     * Declared on the base type, so every BaseHomeFragment subclass is injected through this one
     * method.
     */
    public abstract void injectHomeFragment(BaseHomeFragment homeFragment);

    @Override
    public void inject(BaseHomeFragment fragment) {
        injectHomeFragment(fragment);
    }

    @Override
    public void inject(FavoriteFragment fragment) {
        injectFavoriteFragment(fragment);
    }
}
