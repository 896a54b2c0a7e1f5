/*
 * Supplies the string that marks NewsSearchViewModel in Hilt's view model key set. get and
 * provideKey both return NewsSearchViewModelKey.key() after a null check that throws if a provides
 * method gives null. create returns one shared instance.
 */
package app.news.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class NewsSearchViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static NewsSearchViewModelKeyProvider create() {
    return InstanceHolder.instance();
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(NewsSearchViewModelModule.NewsSearchViewModelKey.key());
  }

  public static final class InstanceHolder {
    private static final NewsSearchViewModelKeyProvider INSTANCE = new NewsSearchViewModelKeyProvider();

    private InstanceHolder() {}

    public static NewsSearchViewModelKeyProvider instance() {
      return INSTANCE;
    }
  }
}
