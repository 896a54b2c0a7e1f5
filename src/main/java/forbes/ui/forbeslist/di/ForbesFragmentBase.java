/*
 * Base class for ForbesFragment that connects it to Hilt's fragment component. On attach it wraps
 * the host context, then injects the fragment's fields once through ForbesFragmentComponent. The
 * component manager behind generatedComponent is created lazily and reused. The layout inflater
 * and the default ViewModel factory are also routed through Hilt wrappers, so views and view
 * models created by the fragment can reach its bindings.
 */
package forbes.ui.forbeslist.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

public abstract class ForbesFragmentBase<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach and kept afterwards. Once set, getContext returns it instead of
   * the raw host context.
   */
  private ContextWrapper contextWrapper;
  /**
   * Both onAttach overloads call injectFragment, and this flag keeps injection to a single run.
   */
  private boolean injected;
  /**
   * Volatile so that a thread reading it outside the lock sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManagerField;
  private final Object componentLock = new Object();

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A null wrapper means this is the first attach, so the check passes. Otherwise the activity
    // behind the existing wrapper must be the one now attaching, or an IllegalStateException is
    // thrown.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(
      Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context wrapped around the fragment rather than the
    // bare activity.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // Before any attach, both values are null. Returning null here avoids building a wrapper
    // around a null base context.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    // After detach, super.getContext() may be null while the wrapper is set. The old wrapper is
    // still returned in that case.
    ensureContextWrapper();
    return contextWrapper;
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Created lazily once, guarded by double-checked locking.
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManagerField == null) {
      synchronized (componentLock) {
        if (componentManagerField == null) {
          componentManagerField = createComponentManager();
        }
      }
    }
    return componentManagerField;
  }

  /**
   * Called at most once, from inside the lock in componentManager. A subclass may override it to
   * supply another manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectFragment() {
    if (!injected) {
      // The flag is set before the call, so a re-entrant call during injection returns without
      // injecting a second time.
      injected = true;
      ((ForbesFragmentComponent) generatedComponent()).injectForbesFragment((ForbesFragment) UnsafeCasts.unsafeCast(this));
    }
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is tried for the requested view model, with the superclass factory passed in
    // as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
