/*
 * Provides the NewsListViewModel map key as a String by calling
 * NewsListViewModelKey.viewModelKey(). The factory is stateless, so InstanceHolder keeps one
 * shared instance.
 */
package app.news;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsListViewModelKeyProvider implements Factory<String> {
  /**
   * Returns the shared instance of this factory.
   */
  public static NewsListViewModelKeyProvider getInstance() {
    return NewsListViewModelKeyProvider.InstanceHolder.instance();
  }

  /**
   * Returns the map key of {@link com.lanrerio.forbes.ui.news.NewsListViewModel}.
   */
  public static String provideKey() {
    // Throws NullPointerException if the provides method ever returns null; the value here is a
    // fixed constant.
    return Preconditions.checkNotNullFromProvides(
        NewsListViewModelModule.NewsListViewModelKey.viewModelKey());
  }

  @Override
  public String get() {
    return provideKey();
  }

  // INSTANCE is built when this holder class is first initialized, which happens on the first
  // instance() call and happens once.
  public static final class InstanceHolder {
    private static final NewsListViewModelKeyProvider INSTANCE = new NewsListViewModelKeyProvider();

    private InstanceHolder() {
    }

    public static NewsListViewModelKeyProvider instance() {
      return INSTANCE;
    }
  }
}
