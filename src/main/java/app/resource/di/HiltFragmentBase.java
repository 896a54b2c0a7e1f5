/*
 * Provides a view-binding fragment base that links the fragment to a Hilt fragment component,
 * wraps its context and layout inflater, and injects its fields on attach. Both onAttach overloads
 * build the context wrapper and then call inject, which runs once and casts the component to
 * ResourceListFragmentComponent. getContext returns the wrapper in place of the host context. The
 * component manager is created lazily under a lock, and view models come from a factory that Hilt
 * wraps.
 */
package app.resource.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentBase<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManagerHolder {

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Built from the host context and then kept; the Activity overload of onAttach checks it to
     * catch a reattach to a different activity.
     */
    private ContextWrapper contextWrapper;

    /**
     * Does nothing once the wrapper exists, so later attaches reuse the first wrapper.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null comes back only when no host context and no wrapper exist; if a wrapper exists, it
        // is returned even after super.getContext() becomes null.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked: the field is volatile and the lock is taken only while the field is
        // null.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // The super call runs first, so super.getContext() is set before initContextWrapper builds
        // the wrapper from it.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Builds a new wrapper around the parent's inflater on each call, apart from
        // contextWrapper, and makes the returned inflater from it.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    public void inject() {
        // Members are injected only on the first attach
        if (!injected) {
            // Set before the cast and inject call, so a failure during injection is not retried on
            // a later attach.
            injected = true;
            ((ResourceListFragmentComponent) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        // Either onAttach overload may run first; the one that runs second finds the wrapper set
        // and injected true, so it repeats nothing.
        super.onAttach(activity);
        // Reads the field once for the check; null means this is the first attach and passes,
        // while a different activity throws IllegalStateException.
        ContextWrapper wrapper = contextWrapper;
        // An existing wrapper must belong to the same activity
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }
}
