package app.news.search;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanrerio.forbes.ui.news.search.NewsSearchActivity;

import app.base.BaseActivity;

import f.m.i.i_2;

/**
 * Base for NewsSearchActivity. It owns the component manager and injects the activity once, when
 * the first Context becomes available.
 */
public abstract class NewsSearchBaseActivity<T extends b.i0.c_2> extends BaseActivity<T>
    implements f.m.i.d_2 {

  // 组件管理器，使用双重检查锁定延迟创建
  private volatile f.m.f.j.f.a_2 component;

  private final Object lock = new Object();
  private boolean injected = false;

  public NewsSearchBaseActivity() {
    super();
    // This is registered in the constructor so the callback is in place before any Context
    // arrives. Injection itself waits for that callback.
    registerInjectCallback();
  }

  // 注册 Context 可用时的回调，在回调中执行注入
  private void registerInjectCallback() {
    o(
        new b.a.g.d_2() {
          @Override
          public void a(Context context) {
            injectIfNecessary();
          }
        });
  }

  @Override
  public final Object d() {
    // This goes through n(), so the first call to d() also creates the component manager.
    return n().d();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return f.m.f.j.e.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  /** 获取组件管理器，首次调用时创建 */
  @Override
  public final f.m.f.j.f.a_2 n() {
    // 双重检查锁定
    if (component == null) {
      synchronized (lock) {
        if (component == null) {
          // The second check under the lock stops two threads from each creating a manager.
          // Because the field is volatile, other threads see the finished reference.
          component = createComponentManager();
        }
      }
    }
    return component;
  }

  // 创建当前 Activity 的组件管理器
  public f.m.f.j.f.a_2 createComponentManager() {
    return new f.m.f.j.f.a_2(this);
  }

  // 只注入一次
  public void injectIfNecessary() {
    if (!injected) {
      // The flag is set before inject runs, so an inject that throws is never retried.
      injected = true;
      ((NewsSearchActivityComponent) d())
          .inject((NewsSearchActivity) i_2.a(this));
    }
  }
}
