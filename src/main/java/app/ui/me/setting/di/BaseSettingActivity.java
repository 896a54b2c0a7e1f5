/*
 * Adds Hilt injection to activity subclasses that become SettingActivity. A listener registered in
 * the constructor calls inject once the activity has a context, and inject fills the fields
 * through SettingActivityComponent. The injected flag makes this happen only once, the component
 * manager is built lazily under a lock, and ViewModels come from Hilt's factory.
 */
package app.ui.me.setting.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lanrerio.forbes.ui.me.setting.SettingActivity;

import app.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseSettingActivity<T extends ViewBinding> extends BaseActivity<T>
        implements GeneratedComponentManagerHolder {
    
    public BaseSettingActivity() {
        // Registered at construction time, so the listener already exists when the activity's
        // context is attached.
        registerInjectCallback();
    }

    // Injects dependencies once the activity has a context available.
    private void registerInjectCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory handles bound ViewModels, and super's factory is passed as its
        // fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The unlocked read in componentManager relies on volatile to see a manager that another
     * thread assigned.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Re-checked under the lock so that two threads racing past the first check cannot
                // both create a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Ensures the fields are set only once per activity, however often inject is called.
     */
    private boolean injected = false;

    /**
     * Precondition: the runtime class must be SettingActivity, otherwise the cast throws
     * ClassCastException.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((SettingActivityComponent) generatedComponent()).injectSettingActivity((SettingActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
