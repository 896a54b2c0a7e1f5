/*
 * Base class for ForbesListFragment that hooks it into Hilt's fragment component. Attaching
 * creates a context wrapper tied to this fragment and then injects fields once through
 * ForbesListFragmentComponent. The component manager is built on first use under a lock and then
 * shared. The inflater and the default ViewModel factory are swapped for Hilt-aware versions, so
 * inflated views and view models can draw on the same bindings.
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

public abstract class ForbesListFragmentBase<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first attach. From then on it is what getContext hands out.
   */
  private ContextWrapper contextWrapper;
  /**
   * Prevents a second injection when both onAttach overloads run for the same attach.
   */
  private boolean injected;
  /**
   * Volatile makes the unlocked first read in componentManager see a completely constructed
   * object.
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
    // The first attach has no wrapper yet and passes. A later attach from a different activity
    // than the wrapper's fails with IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(
      Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation uses a context wrapped around this fragment instead of the plain host context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // Returns null only when the fragment has never attached. If a wrapper already exists, it is
    // returned even when the host context is gone.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    // Builds the wrapper lazily if attach has happened but the wrapper does not exist yet.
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
   * Only reached once, inside the synchronized block of componentManager. It is overridable for a
   * custom manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectFragment() {
    if (!injected) {
      // Setting the flag first means a nested call during injection returns without repeating it.
      injected = true;
      ((ForbesListFragmentComponent) generatedComponent()).injectForbesListFragment((ForbesListFragment) UnsafeCasts.unsafeCast(this));
    }
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is tried first, with the superclass factory passed in as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
