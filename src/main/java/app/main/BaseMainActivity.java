package app.main;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanrerio.forbes.ui.main.MainActivity;

import f.m.i.i_2;

public abstract class BaseMainActivity<T extends b.i0.c_2> extends app.base.BaseActivity<T>
    implements f.m.i.d_2 {

  /**
   * Set once in n(); volatile so the unlocked null check never sees a half-built manager.
   */
  private volatile f.m.f.j.f.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before inject runs, so repeat or re-entrant calls do nothing.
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
    o(new b.a.g.d_2() {
      @Override
      public void a(Context callback) {
        // 在回调中执行注入对应的 Activity 操作
        injectIfNecessary();
      }
    });
  }

  @Override
  public final Object d() {
    return n().d();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return f.m.f.j.e.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final f.m.f.j.f.a_2 n() {
    // 懒汉方式的单例模式
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so two threads that both saw null build only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public f.m.f.j.f.a_2 createComponentManager() {
    return new f.m.f.j.f.a_2(this);
  }

  /**
   * Injects the activity unsafely.
   */
  public void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((MainActivityComponent) d())
          .inject((MainActivity) i_2.a(this));
    }
  }
}
