/*
 * Fills LoginViewModel's repositoryImpl field from a provider. Each injectMembers call takes one
 * repository from the provider and passes it to the static injectRepositoryImpl, which
 * LoginViewModel_Factory also calls directly after construction.
 */
package app.login;

import app.data.RepositoryImpl;

import com.lanrerio.forbes.ui.login.LoginViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public LoginViewModel_MembersInjector(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static MembersInjector<LoginViewModel> create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new LoginViewModel_MembersInjector(repositoryImplProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    injectRepositoryImpl(instance, repositoryImplProvider.get());
  }

  @InjectedFieldSignature("com.lanrerio.forbes.ui.login.LoginViewModel.repositoryImpl")
  public static void injectRepositoryImpl(LoginViewModel instance,
      RepositoryImpl repositoryImpl) {
    // A direct field write across packages, so repositoryImpl must stay public for this line to
    // compile.
    instance.repositoryImpl = repositoryImpl;
  }
}
