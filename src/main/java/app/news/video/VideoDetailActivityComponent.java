package app.news.video;

import com.lanrerio.forbes.ui.news.video.VideoDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = VideoDetailActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface VideoDetailActivityComponent {
  /**
   * The base activity casts generatedComponent() to this interface and then calls inject.
   */
  void inject(VideoDetailActivity activity);
}
