package app.ui.resource;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.MainThread;
import androidx.viewbinding.ViewBinding;

import com.lanrerio.forbes.ui.resource.ResourceFragment;

import app.base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for {@link ResourceFragment} that holds its component manager and injects the fragment
 * when it is attached.
 */
public abstract class ResourceFragmentBase<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManagerHolder {

    /** The ContextWrapper for injection, created lazily on first use. */
    private ContextWrapper contextWrapper;

    /** Flag indicating whether this fragment has been injected. */
    private boolean injected = false;
    /**
     * Volatile so the unlocked check in componentManager() sees no partly built manager published
     * by another thread.
     */
    private volatile FragmentComponentManager componentManager;

    /** The component manager lock. */
    private final Object componentLock = new Object();

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(Context context) {
        // Both attach callbacks wrap and inject; the injected flag keeps a second callback from
        // injecting again.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(
            Bundle savedInstanceState) {
        return LayoutInflater
                .from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    private void initializeComponentContext() {
        // Built only once, so later calls keep the first wrapper even if the base context changes.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Before attach, when no wrapper exists yet, return null rather than wrap a null base
        // context.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    @MainThread
    @androidx.annotation.CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach may run more than once; the fragment must not be attached to a different Activity.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, so later
        // calls skip synchronization.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to change the creation behavior.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wrap the default factory so that injected view models can be created.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /** Injects this fragment's members once. */
    public void inject() {
        // The flag is set before injecting, so injection never runs twice, even if this call
        // throws.
        if (!injected) {
            injected = true;
            // The cast assumes generatedComponent() returns a ResourceFragmentComponent.
            ResourceFragmentComponent injector = (ResourceFragmentComponent) generatedComponent();
            injector.injectResourceFragment((ResourceFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
