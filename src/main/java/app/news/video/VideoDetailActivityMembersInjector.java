package app.news.video;

import com.lanrerio.forbes.ui.news.video.VideoDetailActivity;

import app.news.NewsListAdapter;

import f.g_2;
import f.n.e_2;
import f.n.j_2;

import javax.inject.Provider;

@e_2
public final class VideoDetailActivityMembersInjector implements g_2<VideoDetailActivity> {
  private final Provider<NewsListAdapter> relationListAdapterProvider;

  public VideoDetailActivityMembersInjector(
      Provider<NewsListAdapter> relationListAdapterProvider) {
    this.relationListAdapterProvider = relationListAdapterProvider;
  }

  public static g_2<VideoDetailActivity> create(
      Provider<NewsListAdapter> relationListAdapterProvider) {
    return new VideoDetailActivityMembersInjector(relationListAdapterProvider);
  }

  @Override
  public void a(VideoDetailActivity instance) {
    // The provider's get() is called once per injection.
    injectRelationListAdapter(instance, relationListAdapterProvider.get());
  }

  @j_2("com.lanrerio.forbes.ui.news.video.VideoDetailActivity.relationListAdapter")
  public static void injectRelationListAdapter(VideoDetailActivity instance,
      NewsListAdapter relationListAdapter) {
    // The field is assigned from another package, so relationListAdapter must remain a public
    // field of VideoDetailActivity.
    instance.relationListAdapter = relationListAdapter;
  }
}
