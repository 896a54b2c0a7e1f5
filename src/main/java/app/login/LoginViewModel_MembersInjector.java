package app.login;

import app.data.RepositoryImpl;

import com.lanrerio.forbes.ui.login.LoginViewModel;

import f.g_2;
import f.n.e_2;
import f.n.j_2;

import javax.inject.Provider;

@e_2
public final class LoginViewModel_MembersInjector implements g_2<LoginViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public LoginViewModel_MembersInjector(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static g_2<LoginViewModel> create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new LoginViewModel_MembersInjector(repositoryImplProvider);
  }

  @Override
  public void a(LoginViewModel instance) {
    // Asks the provider on every call rather than holding one repository.
    injectRepositoryImpl(instance, repositoryImplProvider.get());
  }

  @j_2("com.lanrerio.forbes.ui.login.LoginViewModel.repositoryImpl")
  public static void injectRepositoryImpl(LoginViewModel instance,
      RepositoryImpl repositoryImpl) {
    // Direct field write from another package, so repositoryImpl must stay public in
    // LoginViewModel.
    instance.repositoryImpl = repositoryImpl;
  }
}
