package app.login;

import app.data.RepositoryImpl;

import com.lanrerio.forbes.ui.login.LoginViewModel;

import f.n.e_2;
import f.n.h_2;

import javax.inject.Provider;

@e_2
public final class LoginViewModel_Factory implements h_2<LoginViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public LoginViewModel_Factory(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public LoginViewModel get() {
    // The constructor takes no arguments; repositoryImpl stays null until the next line sets it.
    LoginViewModel instance = newInstance();
    // Asks the provider again on every get().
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
