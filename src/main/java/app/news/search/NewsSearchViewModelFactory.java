/*
 * Builds a NewsSearchViewModel with its repository already set. get first runs the no-argument
 * constructor, then fills repositoryImpl through NewsSearchViewModelMembersInjector's static
 * setter. The field is therefore unset only between those two steps.
 */
package app.news.search;

import com.lanrerio.forbes.ui.news.search.NewsSearchViewModel;

import app.data.RepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class NewsSearchViewModelFactory implements Factory<NewsSearchViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public NewsSearchViewModelFactory(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public NewsSearchViewModel get() {
    NewsSearchViewModel instance = newInstance();
    // The repository is fetched from the provider on every get call, not once when the factory is
    // built.
    NewsSearchViewModelMembersInjector.injectRepositoryImpl(instance, repositoryImplProvider.get());
    return instance;
  }

  public static NewsSearchViewModelFactory create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new NewsSearchViewModelFactory(repositoryImplProvider);
  }

  public static NewsSearchViewModel newInstance() {
    return new NewsSearchViewModel();
  }
}
