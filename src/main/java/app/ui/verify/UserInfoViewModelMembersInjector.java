package app.ui.verify;

import com.lanrerio.forbes.ui.me.userinfo.UserInfoViewModel;

import app.data.RepositoryImpl;

import f.g_2;
import f.n.e_2;
import f.n.j_2;

import javax.inject.Provider;

@e_2
public final class UserInfoViewModelMembersInjector implements g_2<UserInfoViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public UserInfoViewModelMembersInjector(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static g_2<UserInfoViewModel> create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new UserInfoViewModelMembersInjector(repositoryImplProvider);
  }

  @j_2("com.lanrerio.forbes.ui.me.userinfo.UserInfoViewModel.repositoryImpl")
  public static void injectRepositoryImpl(UserInfoViewModel instance,
      RepositoryImpl repositoryImpl) {
    // The view model is in another package, so repositoryImpl must stay public for this assignment
    // to compile.
    instance.repositoryImpl = repositoryImpl;
  }

  /**
   * Asks the provider for a value on every call instead of caching one.
   */
  @Override
  public void a(UserInfoViewModel instance) {
    injectRepositoryImpl(instance, repositoryImplProvider.get());
  }
}
