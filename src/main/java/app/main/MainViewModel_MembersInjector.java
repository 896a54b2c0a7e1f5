/*
 * Fills MainViewModel's repositoryImpl field from a provider. Each injectMembers call takes one
 * repository from the provider and passes it to the static injectRepositoryImpl, which
 * MainViewModel_Factory also calls directly after construction.
 */
package app.main;

import app.data.RepositoryImpl;

import com.lanrerio.forbes.ui.main.MainViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public MainViewModel_MembersInjector(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static MembersInjector<MainViewModel> create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new MainViewModel_MembersInjector(repositoryImplProvider);
  }

  @Override
  public void injectMembers(MainViewModel instance) {
    injectRepositoryImpl(instance, repositoryImplProvider.get());
  }

  @InjectedFieldSignature("com.lanrerio.forbes.ui.main.MainViewModel.repositoryImpl")
  public static void injectRepositoryImpl(MainViewModel instance,
      RepositoryImpl repositoryImpl) {
    // A direct field write across packages, so repositoryImpl must stay public for this line to
    // compile.
    instance.repositoryImpl = repositoryImpl;
  }
}
