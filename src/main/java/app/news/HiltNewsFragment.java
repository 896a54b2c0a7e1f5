/*
 * Base for a view-binding fragment that gets its dependencies from a per-fragment Hilt component.
 * When the fragment is attached, it wraps the host context, creates the component manager on first
 * use, and injects the concrete fragment once through the NewsFragmentInjector entry point.
 * getContext and the layout inflater hand out contexts wrapped together with this fragment, and
 * the default ViewModel factory is routed through Hilt. Subclasses must be NewsFragment instances,
 * because injection casts this object to that type.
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

import app.base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A Fragment that supports injection with Hilt by extending BaseFragment
 */
public abstract class HiltNewsFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManagerHolder {

    /**
     * {@link ContextWrapper} handed out by {@link #getContext()}, or null until the fragment is attached
     */
    private ContextWrapper contextWrapper;
    /**
     * Created on the first componentManager() call. The field is volatile so that a thread reading
     * it outside the lock sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads so that the fields are injected only once per fragment
     * instance.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Wraps the base context only once. Later calls keep the first wrapper even if the base
     * context has changed, which is why onAttach(Activity) checks the activity before calling
     * this.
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
        // Returns null only before the first attach. After that the stored wrapper is returned
        // even when the superclass has lost its context, because nothing resets contextWrapper.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels whose class names are in Hilt's key set are built by Hilt; every other
        // ViewModel falls back to the superclass factory passed in here.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the {@link FragmentComponentManager} for this {@link HiltNewsFragment}, creating it once.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock so that a thread that waited here does not create a
                // second manager.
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
        // The androidx Fragment calls onAttach(Activity) from inside super.onAttach(context) when
        // an activity hosts it, so these two calls usually find the work already done. They matter
        // for hosts without an activity.
        ensureContextWrapper();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        // The superclass inflater is wrapped so that views inflated for this fragment receive a
        // context tied to this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @SuppressWarnings({
            "unchecked",
            "rawtypes",
    })
    public void injectIfNecessary() {
        if (!injected) {
            // The flag is set before inject runs. The component must implement
            // NewsFragmentInjector and this object must be a NewsFragment, or the casts throw
            // ClassCastException.
            injected = true;
            ((NewsFragmentInjector) generatedComponent())
                    .inject(((NewsFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException when a wrapper already exists for a different activity, for
        // example when a fragment outlives its activity. The wrapper is never rebuilt, so
        // continuing would leave the fragment bound to the old activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        injectIfNecessary();
    }

}
