/*
 * Wraps the fragment's context so that dependencies can be found, builds the fragment's component
 * lazily, and injects FavoriteFragment once on attach. initContextWrapper and injectIfNeeded are
 * guarded by contextWrapper and injected, so repeated onAttach calls do no extra work. getContext,
 * the layout inflater and the default view model factory all go through the component manager, so
 * views and view models made by the fragment see the same component.
 */
package app.ui.main.favorite;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.home.updatechannel.ChannelListFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltFragment extends ChannelListFragment implements GeneratedComponentManager {

  public final Object componentLock = new Object();
  public boolean injected = false;
  public volatile FragmentComponentManager componentManager;
  public ContextWrapper contextWrapper;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    boolean hasParentComponentManager;
    if (this.contextWrapper == null) {
      hasParentComponentManager = true;
    } else {
      Context context = this.contextWrapper;
      // Unwraps nested ContextWrappers down to the first Activity or plain Context, so the
      // comparison below is made against the host activity.
      while (context instanceof ContextWrapper && !(context instanceof Activity)) {
        context = ((ContextWrapper) context).getBaseContext();
      }
      // A later attach to a different activity fails checkState with IllegalStateException; a
      // first attach, with no wrapper yet, always passes.
      hasParentComponentManager = context == activity;
    }

    Preconditions.checkState(
        hasParentComponentManager,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");

    initContextWrapper();
    injectIfNeeded();

  }

  @Override
  public void onAttach(final Context context) {
    // In androidx, Fragment.onAttach(Context) calls onAttach(Activity) when a host activity
    // exists, so the two calls below usually find the work already done.
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // Returns null only before the first attach; once the wrapper exists it is returned even if
    // the base context is later gone.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    } else {
      initContextWrapper();
      return contextWrapper;
    }
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      final Context parentContext = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(parentContext, this);
    }
  }

  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before inject, so injection runs at most once per instance; the cast ties
      // this base to FavoriteFragment.
      injected = true;
      ((FavoriteFragmentComponent) generatedComponent()).inject((FavoriteFragment) this);
    }
  }

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater lets views inflated by this fragment reach its component through their
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
