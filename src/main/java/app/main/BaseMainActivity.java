/*
 * Connects MainActivity to Hilt's activity component. The constructor registers a
 * context-available listener that calls injectIfNecessary. injectIfNecessary gets the component
 * from componentManager, which builds one ActivityComponentManager on first use and returns it
 * afterwards, casts it to MainActivityComponent and injects this activity, which must be a
 * MainActivity at run time. The default view model factory is wrapped so Hilt can create bound
 * view models.
 */
package app.main;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanrerio.forbes.ui.main.MainActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseMainActivity<T extends androidx.viewbinding.ViewBinding> extends app.base.BaseActivity<T>
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  /**
   * Set once in componentManager(); volatile so the unlocked null check never sees a half-built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  /**
   * Lock for the double-checked creation in componentManager, so concurrent first calls still
   * build one manager.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so repeated callbacks or direct calls inject only once.
   */
  private boolean injected = false;

  public BaseMainActivity() {
    // 注册回调
    registerInjectCallback();
  }

  /**
   * 注册 Context 可用时的回调
   * <p>
   * 之后在回调中调用对应的注入操作，这里不能直接进行注入操作
   */
  private void registerInjectCallback() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context callback) {
        // 在回调中执行注入对应的 Activity 操作
        injectIfNecessary();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory serves the view models it binds and falls back to the superclass
    // factory for all other classes.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // 懒汉方式的单例模式
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  /**
   * Injects the activity unsafely.
   */
  public void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((MainActivityComponent) generatedComponent())
          .inject((MainActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
