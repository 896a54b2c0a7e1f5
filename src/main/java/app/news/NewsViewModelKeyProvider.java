/*
 * Supplies the NewsViewModel map key as a String through NewsViewModelKey.viewModelKey(). Because
 * the factory holds no state, one shared instance lives in InstanceHolder.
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
public final class NewsViewModelKeyProvider implements Factory<String> {
  /**
   * Returns the shared instance of this factory.
   */
  public static NewsViewModelKeyProvider getInstance() {
    return NewsViewModelKeyProvider.InstanceHolder.instance();
  }

  /**
   * Returns the map key of {@link com.lanrerio.forbes.ui.news.NewsViewModel}.
   */
  public static String provideKey() {
    // A null result from the provides method would throw NullPointerException here; that method
    // returns a constant.
    return Preconditions.checkNotNullFromProvides(
        NewsViewModelModule.NewsViewModelKey.viewModelKey());
  }

  @Override
  public String get() {
    return provideKey();
  }

  // The holder's static field is initialized once, when instance() first loads the class.
  public static final class InstanceHolder {
    private static final NewsViewModelKeyProvider INSTANCE = new NewsViewModelKeyProvider();

    private InstanceHolder() {
    }

    public static NewsViewModelKeyProvider instance() {
      return INSTANCE;
    }
  }
}
