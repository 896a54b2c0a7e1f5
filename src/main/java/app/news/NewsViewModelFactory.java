/*
 * Creates NewsViewModel instances for the Hilt graph. get() calls the no-argument constructor,
 * then sets repositoryImpl through NewsViewModelMembersInjector using a RepositoryImpl from the
 * provider.
 */
package app.news;

import com.lanrerio.forbes.ui.news.NewsViewModel;

import app.data.RepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsViewModelFactory implements Factory<NewsViewModel> {
  // Queried once on each get(). Whether the returned repository is shared depends on how
  // RepositoryImpl is scoped.
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public NewsViewModelFactory(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  /**
   * Returns a creation functor for {@link NewsViewModel}.
   */
  public static NewsViewModelFactory create(Provider<RepositoryImpl> repositoryImplProvider) {
    return new NewsViewModelFactory(repositoryImplProvider);
  }

  /**
   * Static instantiation method for {@link NewsViewModel}.
   */
  public static NewsViewModel newNewsViewModel() {
    return new NewsViewModel();
  }

  @Override
  public NewsViewModel get() {
    // The field is set only after construction, so the NewsViewModel constructor cannot rely on
    // repositoryImpl.
    NewsViewModel instance = newNewsViewModel();
    NewsViewModelMembersInjector.injectRepositoryImpl(instance, repositoryImplProvider.get());
    return instance;
  }
}
