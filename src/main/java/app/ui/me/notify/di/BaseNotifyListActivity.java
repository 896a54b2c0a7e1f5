/*
 * Hilt base activity for the notification list screen: it builds one ActivityComponentManager per
 * activity on first use and injects the activity once a context becomes available. The constructor
 * registers the listener, and the listener calls injectActivity. injectActivity reaches the
 * manager through generatedComponent, casts the component to NotifyListActivityComponent and has
 * it fill the subclass's fields. The default view-model factory is wrapped so that Hilt view
 * models can be created for this activity.
 */
package app.ui.me.notify.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import app.base.BaseActivity;
import com.lanrerio.forbes.ui.me.notify.NotifyListActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseNotifyListActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked read in componentManager sees a fully assigned reference, which
   * the double-checked locking depends on.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  public BaseNotifyListActivity() {
    initInjection();
  }

  private void initInjection() {
    // Inject as soon as a context is attached to the activity.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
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

  public void injectActivity() {
    // The flag is set before injecting so that a repeated context callback does nothing. The cast
    // below assumes this object is a NotifyListActivity.
    if (!injected) {
      injected = true;
      ((NotifyListActivityComponent) generatedComponent()).inject(UnsafeCasts.<NotifyListActivity>unsafeCast(this));
    }
  }
}
