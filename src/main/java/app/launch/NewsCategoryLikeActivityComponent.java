package app.launch;

import com.lanrerio.forbes.ui.launch.NewsCategoryLikeActivity;

import f.m.e_2;
import f.m.f.i.a_2;

@e_2(a_2.class)
@f.m.g.a_2(topLevelClass = NewsCategoryLikeActivity.class)
@f.m.i.e_2
public interface NewsCategoryLikeActivityComponent {
  /**
   * Called once per activity by injectIfNecessary in the base class.
   */
  void inject(NewsCategoryLikeActivity activity);
}
