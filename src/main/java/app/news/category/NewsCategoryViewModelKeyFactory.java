package app.news.category;

import f.n.e_2;
import f.n.h_2;
import f.n.q;

@e_2
public final class NewsCategoryViewModelKeyFactory implements h_2<String> {
  @Override
  public String get() {
    return provideNewsCategoryViewModelKey();
  }

  public static NewsCategoryViewModelKeyFactory create() {
    return KeyFactoryHolder.getInstance();
  }

  /**
   * The key always comes from NewsCategoryViewModelKeyModule.provideKey(), so change it only
   * there.
   */
  public static String provideNewsCategoryViewModelKey() {
    return q.f(NewsCategoryViewModelModule.NewsCategoryViewModelKeyModule.provideKey());
  }

  /**
   * Holder class: the shared key factory is created once, on first use.
   */
  public static final class KeyFactoryHolder {
    private static final NewsCategoryViewModelKeyFactory instance = new NewsCategoryViewModelKeyFactory();

    private KeyFactoryHolder() {
    }

    public static NewsCategoryViewModelKeyFactory getInstance() {
      return instance;
    }
  }
}
