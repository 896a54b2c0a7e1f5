/*
 * Fills the two adapter fields of a NewsSearchActivity from providers it is given at construction.
 * injectMembers takes one value from each provider and hands it to a static setter. The setters
 * are public and static, so other code can set a single field directly without building an
 * injector. The providers are stored rather than resolved, so each injectMembers call asks them
 * again.
 */
package app.news.search;

import com.lanrerio.forbes.ui.news.search.NewsSearchActivity;

import app.news.NewsListAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NewsSearchActivityMembersInjector implements MembersInjector<NewsSearchActivity> {
  private final Provider<NewsSearchHistoryAdapter> newsSearchHistoryAdapterProvider;

  private final Provider<NewsListAdapter> newsListAdapterProvider;

  public NewsSearchActivityMembersInjector(
      Provider<NewsSearchHistoryAdapter> newsSearchHistoryAdapterProvider,
      Provider<NewsListAdapter> newsListAdapterProvider) {
    this.newsSearchHistoryAdapterProvider = newsSearchHistoryAdapterProvider;
    this.newsListAdapterProvider = newsListAdapterProvider;
  }

  public static MembersInjector<NewsSearchActivity> create(
      Provider<NewsSearchHistoryAdapter> newsSearchHistoryAdapterProvider,
      Provider<NewsListAdapter> newsListAdapterProvider) {
    return new NewsSearchActivityMembersInjector(
        newsSearchHistoryAdapterProvider, newsListAdapterProvider);
  }

  @Override
  public void injectMembers(NewsSearchActivity instance) {
    // The history adapter is set before the list adapter. Both get calls happen here, at injection
    // time, and not when the injector is created.
    injectNewsSearchHistoryAdapter(instance, newsSearchHistoryAdapterProvider.get());
    injectNewsListAdapter(instance, newsListAdapterProvider.get());
  }

  @InjectedFieldSignature("com.lanrerio.forbes.ui.news.search.NewsSearchActivity.newsSearchHistoryAdapter")
  public static void injectNewsSearchHistoryAdapter(NewsSearchActivity instance,
      NewsSearchHistoryAdapter newsSearchHistoryAdapter) {
    // This code assigns the field directly from another package, so the activity's field has to be
    // public.
    instance.newsSearchHistoryAdapter = newsSearchHistoryAdapter;
  }

  @InjectedFieldSignature("com.lanrerio.forbes.ui.news.search.NewsSearchActivity.newsListAdapter")
  public static void injectNewsListAdapter(NewsSearchActivity instance,
      NewsListAdapter newsListAdapter) {
    instance.newsListAdapter = newsListAdapter;
  }
}
