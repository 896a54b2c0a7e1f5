package app.news.search;

import com.lanrerio.forbes.ui.news.search.NewsSearchActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = NewsSearchActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface NewsSearchActivityComponent {
  /**
   * The base activity casts generatedComponent() to this interface and then calls inject.
   */
  void inject(NewsSearchActivity activity);
}
