package app.ui.verify;

import com.lanrerio.forbes.ui.me.userinfo.BindPhoneViewModel;

import app.data.RepositoryImpl;

import f.g_2;
import f.n.e_2;
import f.n.j_2;

import javax.inject.Provider;

@e_2
public final class BindPhoneViewModelMembersInjector implements g_2<BindPhoneViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public BindPhoneViewModelMembersInjector(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static g_2<BindPhoneViewModel> create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new BindPhoneViewModelMembersInjector(repositoryImplProvider);
  }

  @j_2("com.lanrerio.forbes.ui.me.userinfo.BindPhoneViewModel.repositoryImpl")
  public static void injectRepositoryImpl(BindPhoneViewModel instance,
      RepositoryImpl repositoryImpl) {
    // The view model is in another package, so repositoryImpl must stay public for this assignment
    // to compile.
    instance.repositoryImpl = repositoryImpl;
  }

  /**
   * Asks the provider for a value on every call instead of caching one.
   */
  @Override
  public void a(BindPhoneViewModel instance) {
    injectRepositoryImpl(instance, repositoryImplProvider.get());
  }
}
