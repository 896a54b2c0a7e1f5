package app.news.search;

import com.lanrerio.forbes.ui.news.search.NewsSearchActivity;

import f.m.e_2;
import f.m.f.i.a_2;

@e_2(a_2.class)
@f.m.g.a_2(topLevelClass = NewsSearchActivity.class)
@f.m.i.e_2
public interface NewsSearchActivityComponent {
  /**
   * The base activity casts d() to this interface and then calls inject.
   */
  void inject(NewsSearchActivity activity);
}
