/*
 * Base class for VideoDetailActivity that injects the activity's dependencies a single time, once
 * a Context exists. The constructor adds a context-available listener that calls
 * injectIfNecessary. That method gets the component through componentManager, which builds its
 * ActivityComponentManager lazily under a private lock, then casts the component to
 * VideoDetailActivityComponent and injects this activity. View models are created through Hilt's
 * activity factory, which wraps the superclass default.
 */
package app.news.video;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanrerio.forbes.ui.news.video.VideoDetailActivity;

import app.base.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class VideoDetailBaseActivity<T extends androidx.viewbinding.ViewBinding> extends BaseActivity<T>
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  // 组件管理器，使用双重检查锁定延迟创建
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager component;

  /**
   * A private monitor, so only componentManager can contend for it.
   */
  private final Object lock = new Object();
  /**
   * Flipped before inject is called, so a nested call made while injection is running returns
   * without injecting again.
   */
  private boolean injected = false;

  public VideoDetailBaseActivity() {
    super();
    // Registered in the constructor so injection happens on the first context-available dispatch,
    // with no call needed from subclasses.
    registerInjectCallback();
  }

  // 注册 Context 可用时的回调，在回调中执行注入
  private void registerInjectCallback() {
    addOnContextAvailableListener(
        new androidx.activity.contextaware.OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectIfNecessary();
          }
        });
  }

  @Override
  public final Object generatedComponent() {
    // This goes through componentManager(), so the first call to generatedComponent() also
    // creates the component manager.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in and wrapped by Hilt's activity factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /** 获取组件管理器，首次调用时创建 */
  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // 双重检查锁定
    if (component == null) {
      synchronized (lock) {
        // Rechecked under the lock because another thread may have created the manager while this
        // one waited. Without this check two managers could be built.
        if (component == null) {
          component = createComponentManager();
        }
      }
    }
    return component;
  }

  // 创建当前 Activity 的组件管理器
  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    // Overridable hook for supplying the manager. Given the locked check above, it runs at most
    // once per activity.
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  // 只注入一次
  public void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((VideoDetailActivityComponent) generatedComponent())
          .inject((VideoDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
