/*
 * Builds NewsHistoryViewModel for Dagger. It first runs the no-arg constructor, then sets the
 * repositoryImpl field through the members injector, so the repository is missing while the
 * constructor runs.
 */
package app.ui.me.setting.di;

import com.lanrerio.forbes.ui.me.setting.NewsHistoryViewModel;

import app.data.RepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class NewsHistoryViewModel_Factory implements Factory<NewsHistoryViewModel> {
  private final Provider<RepositoryImpl> repositoryProvider;

  public NewsHistoryViewModel_Factory(Provider<RepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewsHistoryViewModel get() {
    NewsHistoryViewModel instance = newInstance();
    // Injection happens after construction. The constructor and field initialisers therefore
    // cannot use the injected repository.
    NewsHistoryViewModel_MembersInjector.injectRepositoryImpl(instance, repositoryProvider.get());
    return instance;
  }

  public static NewsHistoryViewModel_Factory create(Provider<RepositoryImpl> repositoryProvider) {
    return new NewsHistoryViewModel_Factory(repositoryProvider);
  }

  public static NewsHistoryViewModel newInstance() {
    return new NewsHistoryViewModel();
  }
}
