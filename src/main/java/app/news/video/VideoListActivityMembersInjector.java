/*
 * Fills the videoListAdapter field of a VideoListActivity. injectMembers takes a new value from
 * the provider on every call and passes it to the static setter. Callers that already have an
 * adapter can use that setter directly without building an injector. The adapter type,
 * VideoListAdapter, sits in the same package as this injector.
 */
package app.news.video;

import com.lanrerio.forbes.ui.news.video.VideoListActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class VideoListActivityMembersInjector implements MembersInjector<VideoListActivity> {
  private final Provider<VideoListAdapter> videoListAdapterProvider;

  public VideoListActivityMembersInjector(Provider<VideoListAdapter> videoListAdapterProvider) {
    this.videoListAdapterProvider = videoListAdapterProvider;
  }

  public static MembersInjector<VideoListActivity> create(
      Provider<VideoListAdapter> videoListAdapterProvider) {
    return new VideoListActivityMembersInjector(videoListAdapterProvider);
  }

  @Override
  public void injectMembers(VideoListActivity instance) {
    injectVideoListAdapter(instance, videoListAdapterProvider.get());
  }

  @InjectedFieldSignature("com.lanrerio.forbes.ui.news.video.VideoListActivity.videoListAdapter")
  public static void injectVideoListAdapter(VideoListActivity instance,
      VideoListAdapter videoListAdapter) {
    // This is a direct write to a field of a class in another package, so the field must be
    // public.
    instance.videoListAdapter = videoListAdapter;
  }
}
