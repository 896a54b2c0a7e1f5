package app.main;

import app.data.RepositoryImpl;

import com.lanrerio.forbes.ui.main.MainViewModel;

import f.g_2;
import f.n.e_2;
import f.n.j_2;

import javax.inject.Provider;

@e_2
public final class MainViewModel_MembersInjector implements g_2<MainViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public MainViewModel_MembersInjector(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static g_2<MainViewModel> create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new MainViewModel_MembersInjector(repositoryImplProvider);
  }

  @Override
  public void a(MainViewModel instance) {
    // Asks the provider on every call rather than holding one repository.
    injectRepositoryImpl(instance, repositoryImplProvider.get());
  }

  @j_2("com.lanrerio.forbes.ui.main.MainViewModel.repositoryImpl")
  public static void injectRepositoryImpl(MainViewModel instance,
      RepositoryImpl repositoryImpl) {
    // Direct field write from another package, so repositoryImpl must stay public in
    // MainViewModel.
    instance.repositoryImpl = repositoryImpl;
  }
}
