package e.i.a.f.f.userhome;

import com.lanrerio.forbes.ui.me.userhome.UserHomeActivity;

import f.m.e_2;
import f.m.f.i.a_2;

@e_2(a_2.class)
@f.m.g.a_2(
    topLevelClass = UserHomeActivity.class
)
@f.m.i.e_2
public interface UserHomeActivitySubcomponent {
  /**
   * Called at most once per activity, from injectOnce in its base class.
   */
  void inject(UserHomeActivity activity);
}
