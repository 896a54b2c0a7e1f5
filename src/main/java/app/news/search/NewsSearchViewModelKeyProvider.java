package app.news.search;

import f.n.e_2;
import f.n.h_2;
import f.n.q;

@e_2
public final class NewsSearchViewModelKeyProvider implements h_2<String> {
  @Override
  public String get() {
    // Every call returns the same string, taken from NewsSearchViewModelKey.key().
    return provideKey();
  }

  public static NewsSearchViewModelKeyProvider create() {
    return InstanceHolder.instance();
  }

  public static String provideKey() {
    return q.f(NewsSearchViewModelModule.NewsSearchViewModelKey.key());
  }

  public static final class InstanceHolder {
    /**
     * The provider keeps no state, so one shared instance serves all callers.
     */
    private static final NewsSearchViewModelKeyProvider INSTANCE = new NewsSearchViewModelKeyProvider();

    private InstanceHolder() {}

    public static NewsSearchViewModelKeyProvider instance() {
      return INSTANCE;
    }
  }
}
