package app.login;

import com.lanrerio.forbes.ui.login.OtherLoginCallbackActivity;

import f.m.e_2;
import f.m.f.i.a_2;

@e_2(a_2.class)
@f.m.g.a_2(topLevelClass = OtherLoginCallbackActivity.class)
@f.m.i.e_2
public interface OtherLoginCallbackActivityComponent {
  /**
   * Called once per activity by injectIfNecessary in the base class.
   */
  void inject(OtherLoginCallbackActivity activity);
}
