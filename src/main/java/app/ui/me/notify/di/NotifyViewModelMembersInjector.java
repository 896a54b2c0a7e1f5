/*
 * Sets the repositoryImpl field of a NotifyViewModel in one of two ways: through injectMembers,
 * using a repository from the provider, or through the static injectRepositoryImpl, which
 * NotifyViewModelFactory calls right after it builds the instance.
 */
package app.ui.me.notify.di;

import app.data.RepositoryImpl;
import com.lanrerio.forbes.ui.me.notify.NotifyViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class NotifyViewModelMembersInjector implements MembersInjector<NotifyViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public NotifyViewModelMembersInjector(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static MembersInjector<NotifyViewModel> create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new NotifyViewModelMembersInjector(repositoryImplProvider);
  }

  @Override
  public void injectMembers(NotifyViewModel instance) {
    // Gets a value from the provider on each call, and any sharing comes from how the repository
    // is bound.
    injectRepositoryImpl(instance, repositoryImplProvider.get());
  }

  /**
   * The annotation names the exact field this method assigns. The method writes the field
   * directly, so the field cannot be private.
   */
  @InjectedFieldSignature("com.lanrerio.forbes.ui.me.notify.NotifyViewModel.repositoryImpl")
  public static void injectRepositoryImpl(NotifyViewModel instance,
      RepositoryImpl repositoryImpl) {
    instance.repositoryImpl = repositoryImpl;
  }
}
