package app.news.video;

import com.lanrerio.forbes.ui.news.video.VideoDetailActivity;

import f.m.e_2;
import f.m.f.i.a_2;

@e_2(a_2.class)
@f.m.g.a_2(topLevelClass = VideoDetailActivity.class)
@f.m.i.e_2
public interface VideoDetailActivityComponent {
  /**
   * The base activity casts d() to this interface and then calls inject.
   */
  void inject(VideoDetailActivity activity);
}
