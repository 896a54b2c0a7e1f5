package app.ui.resource.message;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanrerio.forbes.ui.resource.message.ResourceMessageActivity;

import app.base.BaseActivity;

import f.m.i.i_2;

/**
 * Base for {@link ResourceMessageActivity} that holds its component manager and injects the
 * activity once its context is available.
 */
public abstract class ResourceMessageActivityBase<T extends b.i0.c_2> extends BaseActivity<T> implements f.m.i.d_2 {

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
        this.o(new b.a.g.d_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    /**
     * Volatile so that the unlocked check in n() never sees a partly built manager.
     */
    private volatile f.m.f.j.f.a_2 activityComponentManager;

    /** The component manager lock. */
    private final Object componentLock = new Object();

    @Override
    public final Object d() {
        return n().d();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return f.m.f.j.e.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    @Override
    public final f.m.f.j.f.a_2 n() {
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
    public f.m.f.j.f.a_2 createComponentManager() {
        return new f.m.f.j.f.a_2(this);
    }

    /**
     * Injects this activity's members once.
     */
    public void inject() {
        // The flag is set before injecting, so injection runs at most once, even if it throws.
        if (!injected) {
            injected = true;
            // The cast assumes the object returned by d() implements
            // ResourceMessageActivityComponent.
            ResourceMessageActivityComponent injector = (ResourceMessageActivityComponent) d();
            injector.injectResourceMessageActivity((ResourceMessageActivity) i_2.a(this));
        }
    }
}
