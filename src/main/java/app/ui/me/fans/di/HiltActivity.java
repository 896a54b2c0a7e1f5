/*
 * Base activity that injects the fields of FansListActivity through Hilt. The constructor
 * registers a listener that calls inject when a context becomes available, which happens inside
 * ComponentActivity's onCreate, so fields are set once a subclass's super.onCreate returns. The
 * activity component comes from an ActivityComponentManager created lazily under a lock, and view
 * model creation is routed through Hilt's factory.
 */
package app.ui.me.fans.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import com.lanrerio.forbes.ui.me.fans.FansListActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {

  private final Object componentLock = new Object();

  private volatile ActivityComponentManager componentManager;
  /**
   * Makes inject idempotent: a manual call plus the listener's call still injects only once.
   */
  private boolean injected = false;

  public HiltActivity() {
    registerContextListener();
  }

  // Injects the activity as soon as a context is available.
  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory creates view models named in its key set and hands the rest to the framework
    // default passed in.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking as in the fragment base; the volatile field lets the unlocked read
    // see a fully built manager.
    if (componentManager == null) {
      synchronized (componentLock) {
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

  public void inject() {
    if (!injected) {
      // Flag set before the call, so the listener and any other caller cannot inject twice.
      injected = true;
      ((FansListActivityComponent) generatedComponent()).inject(
          UnsafeCasts.<FansListActivity>unsafeCast(this));
    }
  }
}
