/*
 * Sets the repositoryImpl field of a MyCommentViewModel. injectMembers pulls a RepositoryImpl from
 * the provider and delegates to the static injectRepositoryImpl, which CommentViewModelFactory
 * also calls directly right after building a view model.
 */
package app.ui.me.comment;

import com.lanrerio.forbes.ui.me.comment.MyCommentViewModel;

import app.data.RepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CommentViewModelInjector implements MembersInjector<MyCommentViewModel> {
  private final Provider<RepositoryImpl> repositoryProvider;

  public CommentViewModelInjector(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryProvider = repositoryImplProvider;
  }

  public static MembersInjector<MyCommentViewModel> create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new CommentViewModelInjector(repositoryImplProvider);
  }

  @Override
  public void injectMembers(MyCommentViewModel instance) {
    injectRepositoryImpl(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.lanrerio.forbes.ui.me.comment.MyCommentViewModel.repositoryImpl")
  public static void injectRepositoryImpl(MyCommentViewModel instance, RepositoryImpl repositoryImpl) {
    // Direct field assignment, so the field must be visible from this package; calling it again
    // replaces the earlier repository.
    instance.repositoryImpl = repositoryImpl;
  }
}
