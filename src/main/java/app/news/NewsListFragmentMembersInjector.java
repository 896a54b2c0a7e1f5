/*
 * Sets the adapter field of a NewsListFragment. Each injectMembers call takes one NewsListAdapter
 * from the provider and hands it to the static injectAdapter.
 */
package app.news;

import com.lanrerio.forbes.ui.news.NewsListFragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsListFragmentMembersInjector implements MembersInjector<NewsListFragment> {
  private final Provider<NewsListAdapter> adapterProvider;

  public NewsListFragmentMembersInjector(Provider<NewsListAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<NewsListFragment> create(Provider<NewsListAdapter> adapterProvider) {
    return new NewsListFragmentMembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(NewsListFragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  // A plain field write with no null check. The field must stay non-private and accessible from
  // this package for the assignment to compile.
  @InjectedFieldSignature("com.lanrerio.forbes.ui.news.NewsListFragment.adapter")
  public static void injectAdapter(NewsListFragment instance, NewsListAdapter adapter) {
    instance.adapter = adapter;
  }
}
