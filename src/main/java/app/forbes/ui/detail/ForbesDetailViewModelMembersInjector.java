/*
 * Writes the repository into the detail view model's repositoryImpl field. injectMembers() takes a
 * value from the provider and delegates to the static injectRepositoryImpl(). The view model
 * factory also calls that method directly, so both paths set the field in the same way.
 */
package app.forbes.ui.detail;

import com.lanrerio.forbes.ui.forbeslist.detail.ForbesDetailViewModel;

import app.data.RepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ForbesDetailViewModelMembersInjector implements MembersInjector<ForbesDetailViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public ForbesDetailViewModelMembersInjector(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static MembersInjector<ForbesDetailViewModel> create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new ForbesDetailViewModelMembersInjector(repositoryImplProvider);
  }

  @InjectedFieldSignature("com.lanrerio.forbes.ui.forbeslist.detail.ForbesDetailViewModel.repositoryImpl")
  public static void injectRepositoryImpl(ForbesDetailViewModel instance,
      RepositoryImpl repositoryImpl) {
    // A plain field write; a null instance throws NullPointerException.
    instance.repositoryImpl = repositoryImpl;
  }

  @Override
  public void injectMembers(ForbesDetailViewModel instance) {
    injectRepositoryImpl(instance, repositoryImplProvider.get());
  }
}
