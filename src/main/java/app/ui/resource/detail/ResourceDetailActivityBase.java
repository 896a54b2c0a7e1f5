package app.ui.resource.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.lanrerio.forbes.ui.resource.detail.ResourceDetailActivity;

import app.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base class for {@link ResourceDetailActivity} that injects the activity's members
 * once its context is available.
 */
public abstract class ResourceDetailActivityBase<T extends androidx.viewbinding.ViewBinding>
    extends BaseActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in componentManager() sees a fully built manager published
   * by another thread.
   */
  private volatile ActivityComponentManager component;

  /**
   * A private lock object keeps other code that synchronizes on the activity from contending with
   * manager creation.
   */
  private final Object componentLock = new Object();

  /** This is set to true the first time {@link #injectOnce()} is called. */
  private boolean injected = false;

  public ResourceDetailActivityBase() {
    // Registered in the constructor, before any lifecycle callback can deliver the context.
    setupInjectionListener();
  }

  private void setupInjectionListener() {
    // Injection runs as soon as the activity's context becomes available.
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectOnce();
          }
        });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt ViewModels resolve through this activity's component
    // and others fall back to the default factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /** Returns the component manager for this activity, creating it on first use. */
  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the second check inside the lock stops two threads from each
    // creating a manager.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponentManager();
        }
      }
    }
    return component;
  }

  /** Creates the component manager for this activity. */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /** Injects the activity's members on the first call only. */
  public void injectOnce() {
    // The flag is set before injecting, so later calls do nothing even if the first injection
    // throws.
    if (!injected) {
      injected = true;
      ((ResourceDetailActivityComponent) generatedComponent()).injectActivity((ResourceDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
