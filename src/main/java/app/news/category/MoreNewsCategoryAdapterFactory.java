/*
 * Supplies MoreNewsCategoryAdapter instances to Dagger. get() delegates to the static provide
 * method, which builds a new adapter on each call. create() returns one shared factory from the
 * nested holder, and that factory keeps no state.
 */
package app.news.category;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MoreNewsCategoryAdapterFactory implements Factory<MoreNewsCategoryAdapter> {
  @Override
  public MoreNewsCategoryAdapter get() {
    // Nothing is cached here, so two calls return two distinct adapters.
    return provideMoreNewsCategoryAdapter();
  }

  public static MoreNewsCategoryAdapterFactory create() {
    return MoreAdapterFactoryHolder.getInstance();
  }

  public static MoreNewsCategoryAdapter provideMoreNewsCategoryAdapter() {
    return new MoreNewsCategoryAdapter();
  }

  public static final class MoreAdapterFactoryHolder {
    /**
     * The JVM creates this on first access to the holder, which is the first create() call. Its
     * class-initialization lock keeps it to one instance across threads.
     */
    private static final MoreNewsCategoryAdapterFactory instance = new MoreNewsCategoryAdapterFactory();

    private MoreAdapterFactoryHolder() {
    }

    public static MoreNewsCategoryAdapterFactory getInstance() {
      return instance;
    }
  }
}
