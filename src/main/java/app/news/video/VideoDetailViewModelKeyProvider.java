package app.news.video;

import f.n.e_2;
import f.n.h_2;
import f.n.q;

@e_2
public final class VideoDetailViewModelKeyProvider implements h_2<String> {
  @Override
  public String get() {
    // Every call returns the same string, taken from VideoDetailViewModelKey.key().
    return provideKey();
  }

  public static VideoDetailViewModelKeyProvider create() {
    return InstanceHolder.instance();
  }

  public static String provideKey() {
    return q.f(VideoDetailViewModelModule.VideoDetailViewModelKey.key());
  }

  public static final class InstanceHolder {
    /**
     * The provider keeps no state, so one shared instance serves all callers.
     */
    private static final VideoDetailViewModelKeyProvider INSTANCE = new VideoDetailViewModelKeyProvider();

    private InstanceHolder() {}

    public static VideoDetailViewModelKeyProvider instance() {
      return INSTANCE;
    }
  }
}
