/*
 * Base for fragments whose fields Hilt injects, here CommentListFragment. The component comes from
 * a FragmentComponentManager made lazily under double-checked locking. On attach, the host context
 * is wrapped so that getContext and the inflater from onGetLayoutInflater can reach Hilt bindings.
 * Attach then calls inject once, which casts the component to CommentFragmentComponent and fills
 * the fragment's fields.
 */
package app.ui.me.comment;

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

public abstract class HiltFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
    private final Object componentLock = new Object();

    private ContextWrapper contextWrapper;

    /**
     * volatile so the unlocked first read in componentManager sees a fully built manager published
     * by another thread.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Guards inject so that repeated attaches, or both onAttach overloads running on one attach,
     * inject only once; never reset.
     */
    private boolean injected = false;

    private void initializeContextWrapper() {
        if (contextWrapper == null) {
            // Built once; later attaches keep the first wrapper, which is what the
            // retained-fragment check in onAttach(Activity) compares against.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before the first attach both are null, so null is returned; after a detach
        // super.getContext is null but the existing wrapper is still returned.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        } else {
            initializeContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates view models named in its key set and hands the rest to the
        // framework default passed in.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is null, and the inner
        // check stops two threads from each creating one.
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
     * Public and non-final, so a subclass can return another manager; componentManager calls it at
     * most once.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is set up before inject, so injection and later getContext calls see the
        // same wrapper.
        initializeContextWrapper();
        inject();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initializeContextWrapper so the check sees only a wrapper left by an earlier
        // attach. On the first attach it is null and the check passes.
        ContextWrapper wrapper = contextWrapper;
        // A retained fragment may not be attached to a different activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets views inflated for this fragment reach the fragment
        // component; a new wrapper is made on every call.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public void inject() {
        if (!injected) {
            // Set before injecting, so a reentrant call during inject does nothing.
            injected = true;
            ((CommentFragmentComponent)this.generatedComponent()).inject(
                    UnsafeCasts.<CommentListFragment>unsafeCast(this));
        }
    }
}
