/*
 * Builds NewsListViewModel instances for the Hilt graph. get() runs the no-argument constructor,
 * then assigns a RepositoryImpl taken from the provider through NewsListViewModelMembersInjector's
 * static setter.
 */
package app.news;

import com.lanrerio.forbes.ui.news.NewsListViewModel;

import app.data.RepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsListViewModelFactory implements Factory<NewsListViewModel> {
  // Asked once for every ViewModel that get() builds. Whether the instances share one repository
  // depends on the component's scoping of RepositoryImpl.
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public NewsListViewModelFactory(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  /**
   * Returns a creation functor for {@link NewsListViewModel}.
   */
  public static NewsListViewModelFactory create(Provider<RepositoryImpl> repositoryImplProvider) {
    return new NewsListViewModelFactory(repositoryImplProvider);
  }

  /**
   * Static instantiation method for {@link NewsListViewModel}.
   */
  public static NewsListViewModel newNewsListViewModel() {
    return new NewsListViewModel();
  }

  @Override
  public NewsListViewModel get() {
    // Construction comes before field injection, so repositoryImpl is still unset while the
    // constructor runs.
    NewsListViewModel instance = newNewsListViewModel();
    NewsListViewModelMembersInjector.injectRepositoryImpl(instance, repositoryImplProvider.get());
    return instance;
  }
}
