package app.news.category;

import f.n.e_2;
import f.n.h_2;

/**
 * Holds no state. Every get() builds a new MoreNewsCategoryAdapter, and nothing is cached.
 */
@e_2
public final class MoreNewsCategoryAdapterFactory implements h_2<MoreNewsCategoryAdapter> {
  @Override
  public MoreNewsCategoryAdapter get() {
    return provideMoreNewsCategoryAdapter();
  }

  public static MoreNewsCategoryAdapterFactory create() {
    return MoreAdapterFactoryHolder.getInstance();
  }

  public static MoreNewsCategoryAdapter provideMoreNewsCategoryAdapter() {
    return new MoreNewsCategoryAdapter();
  }

  /**
   * Holder class: the shared factory is created once, when create() first loads this class.
   */
  public static final class MoreAdapterFactoryHolder {
    private static final MoreNewsCategoryAdapterFactory instance = new MoreNewsCategoryAdapterFactory();

    private MoreAdapterFactoryHolder() {
    }

    public static MoreNewsCategoryAdapterFactory getInstance() {
      return instance;
    }
  }
}
