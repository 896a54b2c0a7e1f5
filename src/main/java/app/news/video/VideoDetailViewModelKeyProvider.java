/*
 * Supplies the string that tags VideoDetailViewModel in Hilt's view model key set. get and
 * provideKey both return VideoDetailViewModelKey.key() wrapped in a null check that throws if the
 * provides method returns null. create hands out one shared instance.
 */
package app.news.video;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class VideoDetailViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static VideoDetailViewModelKeyProvider create() {
    return InstanceHolder.instance();
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(VideoDetailViewModelModule.VideoDetailViewModelKey.key());
  }

  public static final class InstanceHolder {
    private static final VideoDetailViewModelKeyProvider INSTANCE = new VideoDetailViewModelKeyProvider();

    private InstanceHolder() {}

    public static VideoDetailViewModelKeyProvider instance() {
      return INSTANCE;
    }
  }
}
