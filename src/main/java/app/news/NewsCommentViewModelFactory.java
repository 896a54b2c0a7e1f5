/*
 * Builds NewsCommentViewModel instances for the Hilt graph. get() calls the no-argument
 * constructor, then sets the repository field through NewsCommentViewModelMembersInjector, asking
 * the provider for a RepositoryImpl on each call.
 */
package app.news;

import com.lanrerio.forbes.ui.news.NewsCommentViewModel;

import app.data.RepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsCommentViewModelFactory implements Factory<NewsCommentViewModel> {
  // Queried once per get(). Whether every ViewModel shares one repository depends on how the
  // component scopes RepositoryImpl.
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public NewsCommentViewModelFactory(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  /**
   * Returns a creation functor for {@link NewsCommentViewModel}.
   */
  public static NewsCommentViewModelFactory create(Provider<RepositoryImpl> repositoryImplProvider) {
    return new NewsCommentViewModelFactory(repositoryImplProvider);
  }

  /**
   * Static instantiation method for {@link NewsCommentViewModel}.
   */
  public static NewsCommentViewModel newNewsCommentViewModel() {
    return new NewsCommentViewModel();
  }

  @Override
  public NewsCommentViewModel get() {
    // Injection happens after construction, so the NewsCommentViewModel constructor runs before
    // repositoryImpl is set and cannot use it.
    NewsCommentViewModel instance = newNewsCommentViewModel();
    NewsCommentViewModelMembersInjector.injectRepositoryImpl(instance, repositoryImplProvider.get());
    return instance;
  }
}
