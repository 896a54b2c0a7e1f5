/*
 * Base activity that lets Hilt inject NewsDetailActivity. Its constructor adds a context-available
 * listener, and that listener calls inject(). inject() takes the component from an
 * ActivityComponentManager created lazily under double-checked locking, casts it to
 * NewsDetailActivityComponent and injects the activity once. The default ViewModel factory is
 * wrapped so Hilt-bound view models receive their dependencies.
 */
package app.news.detail;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanrerio.forbes.ui.news.detail.NewsDetailActivity;

import app.base.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class NewsDetailBaseActivity<T extends androidx.viewbinding.ViewBinding> extends BaseActivity<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile, so the unlocked read in componentManager() sees a fully built manager created by
     * another thread.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    /**
     * A dedicated lock, so synchronizing on the activity elsewhere cannot interfere with manager
     * creation.
     */
    private final Object componentManagerLock = new Object();

    /**
     * Set before the injection call, so a repeat call to inject() returns without injecting again.
     * It is never cleared.
     */
    private boolean injected = false;

    public NewsDetailBaseActivity() {
        super();
        // Runs in the constructor, ahead of every lifecycle callback, so the listener is in place
        // when the context arrives.
        initOnContextAvailableListener();
    }

    // Injects the activity as soon as its context becomes available.
    private void initOnContextAvailableListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Re-checked under the lock, because another thread may have created the manager
                // between the first check and acquiring the lock.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        // Overridable factory method. componentManager() invokes it no more than once per
        // activity.
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    /**
     * generatedComponent() must return a NewsDetailActivityComponent, or the cast throws
     * ClassCastException.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((NewsDetailActivityComponent) generatedComponent()).inject(((NewsDetailActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles view models it has bindings for and delegates everything else to
        // the superclass factory passed here.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
