package app.news.video;

import com.lanrerio.forbes.ui.news.video.VideoListActivity;

import f.g_2;
import f.n.e_2;
import f.n.j_2;

import javax.inject.Provider;

@e_2
public final class VideoListActivityMembersInjector implements g_2<VideoListActivity> {
  private final Provider<VideoListAdapter> videoListAdapterProvider;

  public VideoListActivityMembersInjector(Provider<VideoListAdapter> videoListAdapterProvider) {
    this.videoListAdapterProvider = videoListAdapterProvider;
  }

  public static g_2<VideoListActivity> create(
      Provider<VideoListAdapter> videoListAdapterProvider) {
    return new VideoListActivityMembersInjector(videoListAdapterProvider);
  }

  /**
   * The provider's get() is called once per injection, and the returned adapter is stored on the
   * activity.
   */
  @Override
  public void a(VideoListActivity instance) {
    injectVideoListAdapter(instance, videoListAdapterProvider.get());
  }

  @j_2("com.lanrerio.forbes.ui.news.video.VideoListActivity.videoListAdapter")
  public static void injectVideoListAdapter(VideoListActivity instance,
      VideoListAdapter videoListAdapter) {
    // The field is assigned from another package, so videoListAdapter must remain a public field
    // of VideoListActivity.
    instance.videoListAdapter = videoListAdapter;
  }
}
