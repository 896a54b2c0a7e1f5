/*
 * Supplies a view-binding activity base that links the activity to a Hilt activity component and
 * injects its fields. The constructor registers a listener, so injection starts once the activity
 * has a context. generatedComponent reads the component through a manager that is built lazily,
 * and injectActivity casts that component to ResourceManagerActivityComponent to inject this
 * instance once. The default view-model factory is wrapped by Hilt's.
 */
package app.resource.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import com.lanrerio.forbes.ui.resource.manager.ResourceManagerActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltActivityBase<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {

    /**
     * Volatile, so the double-checked creation in componentManager gives other threads a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * Private lock object that is used only for creating the manager.
     */
    private final Object componentLock = new Object();

    /**
     * Set on the first injection so that any later context-available callback injects nothing.
     */
    private boolean injected = false;

    /**
     * The listener is registered here, during construction, so that it is in place before any
     * context is attached.
     */
    public HiltActivityBase() {
        super();
        addInjectCallback();
    }

    // Injection runs once the activity's context is available
    private void addInjectCallback() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectActivity();
                    }
                });
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * Passes the inherited factory to Hilt as its delegate, and Hilt returns its own factory
     * around it.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The first check skips the lock once the manager exists; the second check stops two
        // threads that both saw null from each building a manager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Called at most once per instance, under the lock; a subclass may override it to return
     * another manager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        if (!injected) {
            // The flag is set before injecting, so an exception during inject still leaves it true
            // and a retry does nothing; the cast assumes this object is a ResourceManagerActivity.
            injected = true;
            ((ResourceManagerActivityComponent) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }
}
