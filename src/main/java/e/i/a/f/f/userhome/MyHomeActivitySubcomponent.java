package e.i.a.f.f.userhome;

import com.lanrerio.forbes.ui.me.userhome.MyHomeActivity;

import f.m.e_2;
import f.m.f.i.a_2;

@e_2(a_2.class)
@f.m.g.a_2(
    topLevelClass = MyHomeActivity.class
)
@f.m.i.e_2
public interface MyHomeActivitySubcomponent {
  /**
   * Called at most once per activity, from injectOnce in its base class.
   */
  void inject(MyHomeActivity activity);
}
