/*
 * Builds LoginViewModel in two steps. The no-argument constructor runs first, and only then is
 * repositoryImpl set through LoginViewModel_MembersInjector, so the field is still unset while the
 * constructor body runs.
 */
package app.login;

import app.data.RepositoryImpl;

import com.lanrerio.forbes.ui.login.LoginViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public LoginViewModel_Factory(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public LoginViewModel get() {
    LoginViewModel instance = newInstance();
    // Asks the provider once for each view model. Whether the repository is shared across view
    // models depends on how RepositoryImpl is bound.
    LoginViewModel_MembersInjector.injectRepositoryImpl(instance, repositoryImplProvider.get());
    return instance;
  }

  public static LoginViewModel_Factory create(Provider<RepositoryImpl> repositoryImplProvider) {
    return new LoginViewModel_Factory(repositoryImplProvider);
  }

  public static LoginViewModel newInstance() {
    return new LoginViewModel();
  }
}
