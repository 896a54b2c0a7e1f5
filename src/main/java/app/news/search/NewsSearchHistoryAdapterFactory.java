/*
 * Supplies NewsSearchHistoryAdapter instances, which need no dependencies. create returns one
 * shared factory, kept in a holder class that is initialised on first use. get builds a new
 * adapter on every call, so the factory is shared but the adapters are not.
 */
package app.news.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class NewsSearchHistoryAdapterFactory implements Factory<NewsSearchHistoryAdapter> {
  @Override
  public NewsSearchHistoryAdapter get() {
    return newInstance();
  }

  public static NewsSearchHistoryAdapterFactory create() {
    return InstanceHolder.instance();
  }

  public static NewsSearchHistoryAdapter newInstance() {
    return new NewsSearchHistoryAdapter();
  }

  public static final class InstanceHolder {
    private static final NewsSearchHistoryAdapterFactory INSTANCE = new NewsSearchHistoryAdapterFactory();

    private InstanceHolder() {}

    public static NewsSearchHistoryAdapterFactory instance() {
      return INSTANCE;
    }
  }
}
