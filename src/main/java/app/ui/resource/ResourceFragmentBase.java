package app.ui.resource;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import b.b.g0;
import b.i0.c_2;

import com.lanrerio.forbes.ui.resource.ResourceFragment;

import app.base.BaseFragment;

import f.m.f.j.e.a_2;
import f.m.f.j.f.g_2;
import f.m.i.d_2;
import f.m.i.f_2;
import f.m.i.i_2;

/**
 * Base for {@link ResourceFragment} that holds its component manager and injects the fragment
 * when it is attached.
 */
public abstract class ResourceFragmentBase<T extends c_2> extends BaseFragment<T> implements d_2 {

    /** The ContextWrapper for injection, created lazily on first use. */
    private ContextWrapper contextWrapper;

    /** Flag indicating whether this fragment has been injected. */
    private boolean injected = false;
    /**
     * Volatile so that the unlocked null check in n() never sees a partly built manager published
     * by another thread.
     */
    private volatile g_2 componentManager;

    /** The component manager lock. */
    private final Object componentLock = new Object();

    @Override
    @b.b.i_2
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
                .from(g_2.c(super.onGetLayoutInflater(savedInstanceState), this));
    }

    private void initializeComponentContext() {
        // Built only once, so later calls keep the first wrapper even if the base context changes.
        if (contextWrapper == null) {
            contextWrapper = g_2.b(super.getContext(), this);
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
    @g0
    @b.b.i_2
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach may run more than once; the fragment must not be attached to a different Activity.
        ContextWrapper wrapper = contextWrapper;
        f_2.d(wrapper == null || g_2.f(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    @Override
    public final g_2 n() {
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
    public g_2 createComponentManager() {
        return new g_2(this);
    }

    @Override
    public final Object d() {
        return n().d();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wrap the default factory so that injected view models can be created.
        return a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    /** Injects this fragment's members once. */
    public void inject() {
        // The flag is set before injecting, so injection never runs twice, even if this call
        // throws.
        if (!injected) {
            injected = true;
            // The cast assumes the object returned by d() implements ResourceFragmentComponent.
            ResourceFragmentComponent injector = (ResourceFragmentComponent) d();
            injector.injectResourceFragment((ResourceFragment) i_2.a(this));
        }
    }
}
