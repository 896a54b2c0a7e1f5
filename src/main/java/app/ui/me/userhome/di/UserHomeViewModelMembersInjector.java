/*
 * Sets the repositoryImpl field of a UserHomeViewModel. injectMembers fetches a RepositoryImpl
 * from the provider and passes it to the static injectRepositoryImpl, which other code can also
 * call directly after constructing the view model.
 */
package app.ui.me.userhome.di;

import com.lanrerio.forbes.ui.me.userhome.UserHomeViewModel;

import app.data.RepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class UserHomeViewModelMembersInjector implements MembersInjector<UserHomeViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public UserHomeViewModelMembersInjector(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static MembersInjector<UserHomeViewModel> create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new UserHomeViewModelMembersInjector(repositoryImplProvider);
  }

  @InjectedFieldSignature("com.lanrerio.forbes.ui.me.userhome.UserHomeViewModel.repositoryImpl")
  public static void injectRepositoryImpl(UserHomeViewModel instance,
      RepositoryImpl repositoryImpl) {
    // This writes the field directly from another package, so the field must be public. Whatever
    // value arrives, including null, is stored as given.
    instance.repositoryImpl = repositoryImpl;
  }

  @Override
  public void injectMembers(UserHomeViewModel instance) {
    // Each call asks the provider again. Whether that returns a shared repository depends on how
    // RepositoryImpl is bound.
    injectRepositoryImpl(instance, repositoryImplProvider.get());
  }
}
