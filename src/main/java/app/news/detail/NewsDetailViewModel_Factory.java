/*
 * Creates NewsDetailViewModel in two steps. It calls the no-argument constructor and then assigns
 * a RepositoryImpl from the stored provider through the members injector's static setter. Every
 * get() produces a new view model and a new provider query.
 */
package app.news.detail;

import com.lanrerio.forbes.ui.news.detail.NewsDetailViewModel;

import app.data.RepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class NewsDetailViewModel_Factory implements Factory<NewsDetailViewModel> {
  private final Provider<RepositoryImpl> repositoryProvider;

  public NewsDetailViewModel_Factory(Provider<RepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewsDetailViewModel get() {
    NewsDetailViewModel instance = provideNewsDetailViewModel();
    // The repository is set only after construction, so the constructor runs without it.
    NewsDetailViewModel_MembersInjector.injectRepositoryImpl(instance, repositoryProvider.get());
    return instance;
  }

  public static NewsDetailViewModel_Factory create(Provider<RepositoryImpl> repositoryProvider) {
    return new NewsDetailViewModel_Factory(repositoryProvider);
  }

  public static NewsDetailViewModel provideNewsDetailViewModel() {
    // Returns an instance with no repository set. Callers must inject it themselves, as get()
    // does.
    return new NewsDetailViewModel();
  }
}
