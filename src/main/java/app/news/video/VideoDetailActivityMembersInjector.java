/*
 * Fills the single relationListAdapter field of a VideoDetailActivity. injectMembers takes a fresh
 * value from the provider on each call and passes it to the static setter. Other code can also
 * call that setter directly with an adapter it already holds. The field's type is NewsListAdapter,
 * the same type the news search screen is given.
 */
package app.news.video;

import com.lanrerio.forbes.ui.news.video.VideoDetailActivity;

import app.news.NewsListAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class VideoDetailActivityMembersInjector implements MembersInjector<VideoDetailActivity> {
  private final Provider<NewsListAdapter> relationListAdapterProvider;

  public VideoDetailActivityMembersInjector(
      Provider<NewsListAdapter> relationListAdapterProvider) {
    this.relationListAdapterProvider = relationListAdapterProvider;
  }

  public static MembersInjector<VideoDetailActivity> create(
      Provider<NewsListAdapter> relationListAdapterProvider) {
    return new VideoDetailActivityMembersInjector(relationListAdapterProvider);
  }

  @Override
  public void injectMembers(VideoDetailActivity instance) {
    // The provider is asked at injection time, so the adapter comes from whatever scope the
    // provider is bound in when the activity is injected.
    injectRelationListAdapter(instance, relationListAdapterProvider.get());
  }

  @InjectedFieldSignature("com.lanrerio.forbes.ui.news.video.VideoDetailActivity.relationListAdapter")
  public static void injectRelationListAdapter(VideoDetailActivity instance,
      NewsListAdapter relationListAdapter) {
    // This is a direct field write from another package, so the activity's field must be public.
    instance.relationListAdapter = relationListAdapter;
  }
}
