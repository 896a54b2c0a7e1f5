package app.main;

import app.data.RepositoryImpl;

import com.lanrerio.forbes.ui.main.MainViewModel;

import f.n.e_2;
import f.n.h_2;

import javax.inject.Provider;

@e_2
public final class MainViewModel_Factory implements h_2<MainViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public MainViewModel_Factory(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public MainViewModel get() {
    // The constructor takes no arguments; repositoryImpl stays null until the next line sets it.
    MainViewModel instance = newInstance();
    // Asks the provider again on every get().
    MainViewModel_MembersInjector.injectRepositoryImpl(instance, repositoryImplProvider.get());
    return instance;
  }

  public static MainViewModel_Factory create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new MainViewModel_Factory(repositoryImplProvider);
  }

  public static MainViewModel newInstance() {
    return new MainViewModel();
  }
}
