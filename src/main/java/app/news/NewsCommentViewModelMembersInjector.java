/*
 * Sets the repositoryImpl field of an already constructed NewsCommentViewModel. injectMembers gets
 * a RepositoryImpl from the provider and passes it to the static injectRepositoryImpl.
 * NewsCommentViewModelFactory also calls that static method directly, right after constructing
 * each instance.
 */
package app.news;

import com.lanrerio.forbes.ui.news.NewsCommentViewModel;

import app.data.RepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsCommentViewModelMembersInjector implements MembersInjector<NewsCommentViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public NewsCommentViewModelMembersInjector(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static MembersInjector<NewsCommentViewModel> create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new NewsCommentViewModelMembersInjector(repositoryImplProvider);
  }

  @Override
  public void injectMembers(NewsCommentViewModel instance) {
    injectRepositoryImpl(instance, repositoryImplProvider.get());
  }

  // Writes the field directly with no null check, so the field must stay non-private and reachable
  // from this package. The annotation records which field is the target.
  @InjectedFieldSignature("com.lanrerio.forbes.ui.news.NewsCommentViewModel.repositoryImpl")
  public static void injectRepositoryImpl(NewsCommentViewModel instance,
      RepositoryImpl repositoryImpl) {
    instance.repositoryImpl = repositoryImpl;
  }
}
