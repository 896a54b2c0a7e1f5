/*
 * Fills the newsTabViewpagerAdapter field of a NewsFragment. injectMembers asks the provider for
 * an adapter on every run and passes it to the static setter, so each injected fragment receives
 * whatever instance the provider returns at that moment.
 */
package app.news;

import com.lanrerio.forbes.ui.news.NewsTabViewpagerAdapter;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsFragmentMembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<NewsTabViewpagerAdapter> newsTabViewpagerAdapterProvider;

  public NewsFragmentMembersInjector(
      Provider<NewsTabViewpagerAdapter> newsTabViewpagerAdapterProvider) {
    this.newsTabViewpagerAdapterProvider = newsTabViewpagerAdapterProvider;
  }

  public static MembersInjector<NewsFragment> create(
      Provider<NewsTabViewpagerAdapter> newsTabViewpagerAdapterProvider) {
    return new NewsFragmentMembersInjector(newsTabViewpagerAdapterProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    injectNewsTabViewpagerAdapter(instance, newsTabViewpagerAdapterProvider.get());
  }

  // Assigns the field directly and without a null check, so the field must remain non-private and
  // visible within this package.
  @InjectedFieldSignature("app.news.NewsFragment.newsTabViewpagerAdapter")
  public static void injectNewsTabViewpagerAdapter(NewsFragment instance,
      NewsTabViewpagerAdapter newsTabViewpagerAdapter) {
    instance.newsTabViewpagerAdapter = newsTabViewpagerAdapter;
  }
}
