package app.news.video;

import f.n.e_2;
import f.n.h_2;
import f.n.q;

@e_2
public final class VideoListViewModelKeyProvider implements h_2<String> {
  @Override
  public String get() {
    // Every call returns the same string, taken from VideoListViewModelKey.key().
    return provideKey();
  }

  public static VideoListViewModelKeyProvider create() {
    return InstanceHolder.instance();
  }

  public static String provideKey() {
    return q.f(VideoListViewModelModule.VideoListViewModelKey.key());
  }

  public static final class InstanceHolder {
    /**
     * The provider keeps no state, so one shared instance serves all callers.
     */
    private static final VideoListViewModelKeyProvider INSTANCE = new VideoListViewModelKeyProvider();

    private InstanceHolder() {}

    public static VideoListViewModelKeyProvider instance() {
      return INSTANCE;
    }
  }
}
