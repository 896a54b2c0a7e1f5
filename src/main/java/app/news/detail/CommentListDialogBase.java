/*
 * Base dialog that lets Hilt inject CommentListDialog. On attach it wraps the host context using
 * FragmentComponentManager.createContextWrapper, then injects once through a lazily created
 * FragmentComponentManager whose component is cast to CommentListDialogComponent. getContext and
 * onGetLayoutInflater expose the wrapped context in place of the raw one. The Activity overload of
 * onAttach also checks that a later attach targets the same activity as the existing wrapper.
 */
package app.news.detail;

import com.lanrerio.forbes.ui.news.detail.CommentListDialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.MainThread;
import androidx.viewbinding.ViewBinding;

import app.base.BaseViewBindingDialog;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class CommentListDialogBase<T extends ViewBinding> extends BaseViewBindingDialog<T> implements GeneratedComponentManagerHolder {
    /**
     * Built once by initContextWrapper and then reused.
     */
    private ContextWrapper contextWrapper;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Both onAttach overloads call inject(), so this flag keeps the fields from being filled
     * twice.
     */
    private boolean injected = false;

    private void initContextWrapper() {
        // A wrapper built earlier is kept even if the dialog is attached again.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), CommentListDialogBase.this);
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    public void inject() {
        if (!injected) {
            injected = true;
            ((CommentListDialogComponent) generatedComponent()).inject(((CommentListDialog) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before any attach there is no base context and no wrapper, so this returns the
        // superclass's null instead of wrapping nothing.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        // Builds the wrapper from the superclass context on first use, then returns the same
        // object each time.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt create view models in its map with their dependencies, deferring to the
        // superclass factory for others.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @androidx.annotation.CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the superclass routes this call to onAttach(Activity), that overload has already
        // wrapped and injected. These two calls then do nothing, because of the null check and the
        // injected flag.
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // LayoutInflater.from needs a Context, so the superclass inflater and this dialog are
        // passed through FragmentComponentManager.createContextWrapper to get one.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @MainThread
    @androidx.annotation.CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The condition holds on first attach, when there is no wrapper yet, or when
        // findActivity(wrapper) is this same activity. The wrapper is never rebuilt for a new activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Reached only when the check above passes. A different activity throws
        // IllegalStateException before the wrapper or injection is touched.
        initContextWrapper();
        inject();
    }
}
