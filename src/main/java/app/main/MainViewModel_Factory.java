/*
 * Builds MainViewModel in two steps. The no-argument constructor runs first, and then
 * repositoryImpl is set through MainViewModel_MembersInjector, so the field is still unset while
 * the constructor body runs.
 */
package app.main;

import app.data.RepositoryImpl;

import com.lanrerio.forbes.ui.main.MainViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public MainViewModel_Factory(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public MainViewModel get() {
    MainViewModel instance = newInstance();
    // Asks the provider once for each view model. Whether the repository is shared depends on how
    // RepositoryImpl is bound.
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
