/*
 * Base for a view-binding fragment whose fields are filled from a per-fragment Hilt component.
 * When the fragment attaches, the host context is wrapped once, the component manager is created
 * lazily, and the fragment is injected through the NewsListFragmentInjector entry point. The same
 * wrapped context is returned by getContext, and inflated views get a wrapper as well. The
 * concrete subclass must be a NewsListFragment, because injection casts this object to that type.
 */
package app.news;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.lanrerio.forbes.ui.news.NewsListFragment;

import app.base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A Fragment that supports injection with Hilt by extending BaseFragment
 */
public abstract class HiltNewsListFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManagerHolder {

    /**
     * {@link ContextWrapper} handed out by {@link #getContext()}, or null until the fragment is attached
     */
    private ContextWrapper contextWrapper;
    /**
     * Left null until componentManager() first runs. Volatile lets a reader outside the lock see
     * the finished object.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards against the second injection that would otherwise happen when both onAttach overloads
     * run for one attach.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Builds the wrapper only when none exists. The first wrapper is kept for the fragment's
     * lifetime, so onAttach(Activity) must compare activities before reaching this.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * Returns the wrapped context, or null while the fragment has no context.
     */
    @Override
    public Context getContext() {
        // The method returns null before any attach. Once a wrapper exists, it is returned even
        // after the superclass context becomes null, because the field is never cleared.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates the ViewModels listed in its key set and passes every other
        // request to the superclass default factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the {@link FragmentComponentManager} for this {@link HiltNewsListFragment}, creating it once.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Second check under the lock, so a thread that blocked on the lock reuses the
                // manager built by the thread ahead of it.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Called by {@link #componentManager()} on the first call to create the {@link FragmentComponentManager}.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Called when the {@code Fragment} is attached to the host component.
     */
    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When an activity hosts the fragment, the androidx Fragment's onAttach(Context) has
        // already called onAttach(Activity), so both calls are then no-ops. They still do the work
        // when there is no activity host.
        ensureContextWrapper();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        // The inflater's context is wrapped together with this fragment before views are inflated.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @SuppressWarnings({
            "unchecked",
            "rawtypes",
    })
    public void injectIfNecessary() {
        if (!injected) {
            // Marked done before injecting. The casts require the component to implement
            // NewsListFragmentInjector and this object to be a NewsListFragment; otherwise they
            // throw ClassCastException.
            injected = true;
            ((NewsListFragmentInjector) generatedComponent())
                    .inject(((NewsListFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails with IllegalStateException if an existing wrapper belongs to another activity, for
        // example when a retained fragment is reattached. ensureContextWrapper would otherwise
        // keep the stale wrapper.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        injectIfNecessary();
    }

}
