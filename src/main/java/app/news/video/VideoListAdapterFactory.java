/*
 * Builds a VideoListAdapter around the current Activity. Unlike the shared holder factories, each
 * instance keeps the Activity provider it was created with. get resolves that provider and
 * constructs a new adapter on every call.
 */
package app.news.video;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class VideoListAdapterFactory implements Factory<VideoListAdapter> {
  private final Provider<Activity> activityProvider;

  public VideoListAdapterFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public VideoListAdapter get() {
    return newInstance(activityProvider.get());
  }

  public static VideoListAdapterFactory create(Provider<Activity> activityProvider) {
    return new VideoListAdapterFactory(activityProvider);
  }

  /**
   * Static, so code that already holds an Activity can build the adapter without a provider.
   */
  public static VideoListAdapter newInstance(Activity activity) {
    return new VideoListAdapter(activity);
  }
}
