/*
 * Injects EditNickNameActivity through Hilt's activity component. A constructor-registered
 * listener calls injectOnce once the context exists, and injectOnce obtains the component from a
 * lazily built ActivityComponentManager. The same component feeds the default view-model factory,
 * so view models and activity fields come from one graph.
 */
package app.ui.verify;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanrerio.forbes.ui.me.userinfo.EditNickNameActivity;

import app.base.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class EditNickNameBaseActivity<T extends androidx.viewbinding.ViewBinding> extends BaseActivity<T>
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked locking in componentManager publishes a fully constructed
   * manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager component;
  private final Object componentLock = new Object();

  private boolean injected = false;

  public EditNickNameBaseActivity() {
    // Registered here rather than in onCreate so the listener is already waiting when onCreate
    // dispatches context availability.
    registerInjector();
  }

  private void registerInjector() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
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
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Created lazily with double-checked locking.
  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponent() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  public void injectOnce() {
    if (!injected) {
      // Set before injecting, so repeated calls, including direct calls to this public method,
      // inject only once. The cast assumes this is an EditNickNameActivity.
      injected = true;

      ((EditNickNameActivityComponent)generatedComponent()).inject((EditNickNameActivity)UnsafeCasts.unsafeCast(this));
    }
  }
}
