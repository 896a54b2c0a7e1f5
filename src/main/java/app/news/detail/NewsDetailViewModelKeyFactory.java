package app.news.detail;

import f.n.e_2;
import f.n.h_2;
import f.n.q;

@e_2
public final class NewsDetailViewModelKeyFactory implements h_2<String> {
  @Override
  public String get() {
    return provideNewsDetailViewModelKey();
  }

  public static NewsDetailViewModelKeyFactory create() {
    return NewsDetailKeyFactoryHolder.getInstance();
  }

  /**
   * The key always comes from NewsDetailViewModelKeyModule.provideKey(), so change it only there.
   */
  public static String provideNewsDetailViewModelKey() {
    return q.f(NewsDetailViewModelModule.NewsDetailViewModelKeyModule.provideKey());
  }

  /**
   * Holder class: the shared key factory is created once, on first use.
   */
  public static final class NewsDetailKeyFactoryHolder {
    private static final NewsDetailViewModelKeyFactory instance = new NewsDetailViewModelKeyFactory();

    private NewsDetailKeyFactoryHolder() {
    }

    public static NewsDetailViewModelKeyFactory getInstance() {
      return instance;
    }
  }
}
