package app.ui.verify;

import com.lanrerio.forbes.ui.me.userinfo.BindPhoneActivity;

import f.m.e_2;
import f.m.f.i.a_2;

@e_2(a_2.class)
@f.m.g.a_2(
    topLevelClass = BindPhoneActivity.class
)
@f.m.i.e_2
public interface BindPhoneActivitySubcomponent {
  /**
   * Called at most once per activity, from injectOnce in its base class.
   */
  void inject(BindPhoneActivity activity);
}
