package e.i.a.f.f.userhome;

import com.lanrerio.forbes.ui.me.userhome.UserHomeViewModel;

import app.data.RepositoryImpl;

import f.g_2;
import f.n.e_2;
import f.n.j_2;

import javax.inject.Provider;

@e_2
public final class UserHomeViewModelMembersInjector implements g_2<UserHomeViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public UserHomeViewModelMembersInjector(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static g_2<UserHomeViewModel> create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new UserHomeViewModelMembersInjector(repositoryImplProvider);
  }

  @j_2("com.lanrerio.forbes.ui.me.userhome.UserHomeViewModel.repositoryImpl")
  public static void injectRepositoryImpl(UserHomeViewModel instance,
      RepositoryImpl repositoryImpl) {
    // The view model is in another package, so repositoryImpl must stay public for this assignment
    // to compile.
    instance.repositoryImpl = repositoryImpl;
  }

  /**
   * Asks the provider for a value on every call instead of caching one.
   */
  @Override
  public void a(UserHomeViewModel instance) {
    injectRepositoryImpl(instance, repositoryImplProvider.get());
  }
}
