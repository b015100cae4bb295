package app.di;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * Holds the view model providers that Hilt's view model factory looks up by class name.
 */
public abstract class ViewModelC implements dagger.hilt.internal.GeneratedComponent, ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
