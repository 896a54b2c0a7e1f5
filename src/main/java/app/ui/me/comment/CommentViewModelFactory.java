/*
 * Builds MyCommentViewModel objects for Dagger. get constructs one with the no-argument
 * constructor, then sets its repositoryImpl field through CommentViewModelInjector, so the view
 * model is wired before it is returned.
 */
package app.ui.me.comment;

import com.lanrerio.forbes.ui.me.comment.MyCommentViewModel;

import app.data.RepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CommentViewModelFactory implements Factory<MyCommentViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public CommentViewModelFactory(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public MyCommentViewModel get() {
    MyCommentViewModel instance = newInstance();
    // Injection happens after construction, so the MyCommentViewModel constructor cannot use
    // repositoryImpl yet; the provider is asked again on every get.
    CommentViewModelInjector.injectRepositoryImpl(instance, repositoryImplProvider.get());
    return instance;
  }

  public static CommentViewModelFactory create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new CommentViewModelFactory(repositoryImplProvider);
  }

  public static MyCommentViewModel newInstance() {
    return new MyCommentViewModel();
  }
}
