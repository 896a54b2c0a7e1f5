/*
 * Injects the detail activity from a Hilt activity component as soon as the activity has a
 * context. The constructor registers a context listener that calls inject(). inject() reaches the
 * component through componentManager(), which lazily builds one ActivityComponentManager per
 * activity, and casts it to the detail entry point. View models from the default factory go
 * through Hilt's activity factory, which wraps the superclass factory.
 */
package app.forbes.ui.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lanrerio.forbes.ui.forbeslist.detail.ForbesDetailActivity;

import app.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for {@link ForbesDetailActivity} that injects it from its component.
 */
public abstract class BaseForbesDetailActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {

  /**
   * Created lazily on first use; volatile, so a manager built under the lock is visible to threads
   * that read it outside the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injection call, so a second context callback skips the injection.
   */
  private boolean injected = false;

  public BaseForbesDetailActivity() {
    super();
    registerOnContextListener();
  }

  // Injection runs once the context becomes available.
  private void registerOnContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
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
    // Hilt's factory creates view models listed in its key set and passes every other request to
    // the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer null check skips the lock once a manager exists, and the
    // inner check stops two racing callers from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
      injected = true;
      ((ForbesDetailActivityComponent) generatedComponent()).inject((ForbesDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
