/*
 * Sets the repositoryImpl field of a UserInfoViewModel. injectMembers takes a RepositoryImpl from
 * the provider and forwards it to the static injectRepositoryImpl, which UserInfoViewModelFactory
 * also calls right after construction.
 */
package app.ui.verify;

import com.lanrerio.forbes.ui.me.userinfo.UserInfoViewModel;

import app.data.RepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class UserInfoViewModelMembersInjector implements MembersInjector<UserInfoViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public UserInfoViewModelMembersInjector(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static MembersInjector<UserInfoViewModel> create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new UserInfoViewModelMembersInjector(repositoryImplProvider);
  }

  @InjectedFieldSignature("com.lanrerio.forbes.ui.me.userinfo.UserInfoViewModel.repositoryImpl")
  public static void injectRepositoryImpl(UserInfoViewModel instance,
      RepositoryImpl repositoryImpl) {
    // A cross-package field write, so the field must be public. The value, null included, is
    // stored as given.
    instance.repositoryImpl = repositoryImpl;
  }

  @Override
  public void injectMembers(UserInfoViewModel instance) {
    // The provider is asked on each call. Whether instances are shared depends on RepositoryImpl's
    // binding.
    injectRepositoryImpl(instance, repositoryImplProvider.get());
  }
}
