package app.ui.verify;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanrerio.forbes.ui.me.userinfo.EditIntroActivity;

import app.base.BaseActivity;

import f.m.i.i_2;

/**
 * Base for EditIntroActivity that builds its component on first use and injects the activity once,
 * through the callback registered in the constructor.
 */
public abstract class EditIntroBaseActivity<T extends b.i0.c_2> extends BaseActivity<T>
    implements f.m.i.d_2 {
  private volatile f.m.f.j.f.a_2 component;
  private final Object componentLock = new Object();

  private boolean injected = false;

  public EditIntroBaseActivity() {
    registerInjector();
  }

  private void registerInjector() {
    o(new b.a.g.d_2() {
      @Override
      public void a(Context context) {
        injectOnce();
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

  // Created lazily with double-checked locking.
  @Override
  public final f.m.f.j.f.a_2 n() {
    // The volatile field lets this unlocked check see a fully built component; the recheck under
    // the lock stops two threads from each building one.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  public f.m.f.j.f.a_2 createComponent() {
    return new f.m.f.j.f.a_2(this);
  }

  public void injectOnce() {
    // The flag is set first, so inject runs at most once per instance, even if the callback
    // repeats or inject throws.
    if (!injected) {
      injected = true;

      ((EditIntroActivitySubcomponent)d()).inject((EditIntroActivity)i_2.a(this));
    }
  }
}
