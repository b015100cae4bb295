package app.di;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;

/**
 * Application-scope component: injects the App and hands out activity-retained builders.
 */
public abstract class AppC implements dagger.hilt.internal.GeneratedComponent, SingletonComponent, AppInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
}
