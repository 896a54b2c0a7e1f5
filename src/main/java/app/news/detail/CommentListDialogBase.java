package app.news.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import b.b.g0;
import b.i0.c_2;

import app.base.BaseViewBindingDialog;

import f.m.f.j.e.a_2;
import f.m.f.j.f.g_2;
import f.m.i.d_2;
import f.m.i.f_2;

public abstract class CommentListDialogBase<T extends c_2> extends BaseViewBindingDialog<T> implements d_2 {
    /**
     * Built once from super.getContext(). After that, getContext() keeps returning it.
     */
    private ContextWrapper contextWrapper;

    private volatile g_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Only the first call builds the wrapper. Later calls keep it even if the base context has
     * changed.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = g_2.b(super.getContext(), CommentListDialogBase.this);
        }
    }

    @Override
    public final g_2 n() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public g_2 createComponentManager() {
        return new g_2(this);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((CommentListDialogComponent) d()).inject(((CommentListDialog) f.m.i.i_2.a(this)));
        }
    }

    @Override
    public final Object d() {
        return n().d();
    }

    @Override
    public Context getContext() {
        // Before any attach, both values are null and null is returned. Once the wrapper exists,
        // it is returned even if super.getContext() is null again.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @b.b.i_2
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads build the wrapper and then inject. The injected flag stops the
        // second overload from injecting again.
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // LayoutInflater.from needs a Context, so the superclass inflater and this dialog are
        // passed through g_2.c to get one.
        return LayoutInflater.from(g_2.c(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @g0
    @b.b.i_2
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The condition holds on first attach, when there is no wrapper yet, or when
        // g_2.f(wrapper) is this same activity. The wrapper is never rebuilt for a new activity.
        f_2.d(wrapper == null || g_2.f(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
