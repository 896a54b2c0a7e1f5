package app.news.category;

import com.lanrerio.forbes.ui.news.category.NewsCategoryActivity;

import f.m.e_2;
import f.m.f.i.a_2;

/**
 * Injects the members of {@link NewsCategoryActivity}.
 */
@e_2(a_2.class)
@f.m.g.a_2(topLevelClass = NewsCategoryActivity.class)
@f.m.i.e_2
public interface NewsCategoryActivityComponent {
  /**
   * Reached from NewsCategoryBaseActivity.inject(), whose injected flag limits it to once per
   * activity.
   */
  void inject(NewsCategoryActivity activity);
}
