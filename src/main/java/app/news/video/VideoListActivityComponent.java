package app.news.video;

import com.lanrerio.forbes.ui.news.video.VideoListActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = VideoListActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface VideoListActivityComponent {
  /**
   * The base activity casts generatedComponent() to this interface and then calls inject.
   */
  void inject(VideoListActivity activity);
}
