package app.news.detail;

import com.lanrerio.forbes.ui.news.detail.NewsDetailActivity;

import f.m.e_2;
import f.m.f.i.a_2;

/**
 * Injects the members of {@link NewsDetailActivity}.
 */
@e_2(a_2.class)
@f.m.g.a_2(topLevelClass = NewsDetailActivity.class)
@f.m.i.e_2
public interface NewsDetailActivityComponent {
  /**
   * Reached from NewsDetailBaseActivity.inject(), whose injected flag limits it to once per
   * activity.
   */
  void inject(NewsDetailActivity activity);
}
