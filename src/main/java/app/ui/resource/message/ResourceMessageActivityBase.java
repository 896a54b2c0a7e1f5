package app.ui.resource.message;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanrerio.forbes.ui.resource.message.ResourceMessageActivity;

import app.base.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for {@link ResourceMessageActivity} that holds its component manager and injects the
 * activity once its context is available.
 */
public abstract class ResourceMessageActivityBase<T extends androidx.viewbinding.ViewBinding> extends BaseActivity<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /** Flag indicating whether this activity has been injected. */
    private boolean injected = false;

    /**
     * Registers the listener that injects this activity.
     */
    public ResourceMessageActivityBase(){
        // Registered in the constructor so the listener is in place before the context first
        // becomes available.
        super();
        registerInjectListener();
    }

    /**
     * Registers a listener that injects this activity as soon as its context is available.
     */
    private void registerInjectListener() {
        this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Volatile so that the unlocked check in componentManager() never sees a partly built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager;

    /** The component manager lock. */
    private final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to change the creation behavior.
     */
    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    /**
     * Injects this activity's members once.
     */
    public void inject() {
        // The flag is set before injecting, so injection runs at most once, even if it throws.
        if (!injected) {
            injected = true;
            // The cast assumes the object returned by generatedComponent() implements
            // ResourceMessageActivityComponent.
            ResourceMessageActivityComponent injector = (ResourceMessageActivityComponent) generatedComponent();
            injector.injectResourceMessageActivity((ResourceMessageActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
