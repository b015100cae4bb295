package app.ui.main.favorite;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.home.updatechannel.ChannelListFragment;

import d.a.a.m_2;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import g.q.q0;

import h.a.a.c.c.f_2;

public abstract class BaseHiltFragment extends ChannelListFragment implements h.a.b.b {

  public final Object componentLock = new Object();
  public boolean injected = false;
  public volatile f_2 componentManager;
  public ContextWrapper contextWrapper;

  @Override
  public void Q(Activity activity) {
    V = true;
    boolean hasParentComponentManager;
    // With no wrapper yet there is nothing to compare, so the check passes.
    if (this.contextWrapper == null) {
      hasParentComponentManager = true;
    } else {
      Context context = this.contextWrapper;
      // Unwraps nested ContextWrappers down to the Activity so it can be compared with the one now
      // attaching.
      while (context instanceof ContextWrapper && !(context instanceof Activity)) {
        context = ((ContextWrapper) context).getBaseContext();
      }
      hasParentComponentManager = context == activity;
    }

    // hasParentComponentManager is false only when the existing wrapper belongs to a different
    // activity than the one attaching.
    m_2.B(
        hasParentComponentManager,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");

    initContextWrapper();
    injectIfNeeded();

  }

  @Override
  public void R(final Context context) {
    super.R(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public Context n() {
    // Returns null only before attach, when neither a host context nor a wrapper exists. After
    // that, callers get the wrapper.
    if (super.n() == null && contextWrapper == null) {
      return null;
    } else {
      initContextWrapper();
      return contextWrapper;
    }
  }

  public final void initContextWrapper() {
    // Created once. Later calls keep the first wrapper even if the parent context changes.
    if (contextWrapper == null) {
      final Context parentContext = super.n();
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(parentContext, this);
    }
  }

  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so both attach callbacks together inject only once.
      injected = true;
      ((FavoriteFragmentComponent) e()).inject((FavoriteFragment) this);
    }
  }

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final Object e() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new f_2(this);
        }
      }
    }
    return componentManager.e();
  }

  @Override
  public q0.b t() {
    return m_2.V(this, super.t());
  }

  @Override
  public LayoutInflater c0(Bundle savedInstanceState) {
    // The inflater is wrapped so views inflated by this fragment get the fragment-scoped context.
    LayoutInflater inflater = x();
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
