/*
 * Creates a NewsListAdapter with its no-argument constructor. The factory holds no state, so one
 * shared instance from InstanceHolder serves all callers, while get() builds a new adapter on
 * every call.
 */
package app.news;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsListAdapterProvider implements Factory<NewsListAdapter> {
  /**
   * Returns the shared instance of this factory.
   */
  public static NewsListAdapterProvider getInstance() {
    return NewsListAdapterProvider.InstanceHolder.instance();
  }

  /**
   * Static instantiation method for {@link NewsListAdapter}.
   */
  public static NewsListAdapter newNewsListAdapter() {
    return new NewsListAdapter();
  }

  @Override
  public NewsListAdapter get() {
    return newNewsListAdapter();
  }

  // The nested holder defers creating INSTANCE until instance() first runs, and Java class
  // initialization runs it once.
  public static final class InstanceHolder {
    private static final NewsListAdapterProvider INSTANCE = new NewsListAdapterProvider();

    private InstanceHolder() {
    }

    public static NewsListAdapterProvider instance() {
      return INSTANCE;
    }
  }
}
