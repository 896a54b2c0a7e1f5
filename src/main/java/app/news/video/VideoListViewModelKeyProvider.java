/*
 * Supplies the string that identifies VideoListViewModel in Hilt's view model key set. get and
 * provideKey both return VideoListViewModelKey.key(), checked for null so that a null result
 * throws. create returns one shared instance.
 */
package app.news.video;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class VideoListViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static VideoListViewModelKeyProvider create() {
    return InstanceHolder.instance();
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(VideoListViewModelModule.VideoListViewModelKey.key());
  }

  public static final class InstanceHolder {
    private static final VideoListViewModelKeyProvider INSTANCE = new VideoListViewModelKeyProvider();

    private InstanceHolder() {}

    public static VideoListViewModelKeyProvider instance() {
      return INSTANCE;
    }
  }
}
