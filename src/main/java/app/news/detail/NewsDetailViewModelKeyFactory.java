/*
 * Supplies the view-model key string from NewsDetailViewModelKeyModule.provideKey. Both get() and
 * the static provide method return it through checkNotNullFromProvides, which throws if the
 * provider method returned null. create() returns one shared factory instance held in a nested
 * class.
 */
package app.news.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class NewsDetailViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideNewsDetailViewModelKey();
  }

  public static NewsDetailViewModelKeyFactory create() {
    return NewsDetailKeyFactoryHolder.getInstance();
  }

  public static String provideNewsDetailViewModelKey() {
    // The module method is called on every request. The key is not cached here.
    return Preconditions.checkNotNullFromProvides(NewsDetailViewModelModule.NewsDetailViewModelKeyModule.provideKey());
  }

  public static final class NewsDetailKeyFactoryHolder {
    /**
     * Initialized on first access to the holder, so the factory is built only when create() is
     * first used.
     */
    private static final NewsDetailViewModelKeyFactory instance = new NewsDetailViewModelKeyFactory();

    private NewsDetailKeyFactoryHolder() {
    }

    public static NewsDetailViewModelKeyFactory getInstance() {
      return instance;
    }
  }
}
