/*
 * Builds a UserInfoViewModel by calling its no-argument constructor in newInstance, then setting
 * repositoryImpl through UserInfoViewModelMembersInjector with a value from the provider.
 */
package app.ui.verify;

import com.lanrerio.forbes.ui.me.userinfo.UserInfoViewModel;

import app.data.RepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class UserInfoViewModelFactory implements Factory<UserInfoViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public UserInfoViewModelFactory(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static UserInfoViewModelFactory create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new UserInfoViewModelFactory(repositoryImplProvider);
  }

  public static UserInfoViewModel newInstance() {
    return new UserInfoViewModel();
  }

  @Override
  public UserInfoViewModel get() {
    UserInfoViewModel instance = newInstance();
    // Runs after construction, so the constructor cannot use repositoryImpl. The provider is
    // queried on every get call.
    UserInfoViewModelMembersInjector.injectRepositoryImpl(instance, repositoryImplProvider.get());
    return instance;
  }
}
