/*
 * Sets the repositoryImpl field of a FansListViewModel. injectMembers pulls a RepositoryImpl from
 * the provider and delegates to the static injectRepositoryImpl, which FansListViewModelFactory
 * also calls directly right after building a view model.
 */
package app.ui.me.fans.di;

import com.lanrerio.forbes.ui.me.fans.FansListViewModel;

import app.data.RepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class FansListViewModelInjector implements MembersInjector<FansListViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public FansListViewModelInjector(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static MembersInjector<FansListViewModel> create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new FansListViewModelInjector(repositoryImplProvider);
  }

  @Override
  public void injectMembers(FansListViewModel instance) {
    injectRepositoryImpl(instance, repositoryImplProvider.get());
  }

  @InjectedFieldSignature("com.lanrerio.forbes.ui.me.fans.FansListViewModel.repositoryImpl")
  public static void injectRepositoryImpl(FansListViewModel instance, RepositoryImpl repositoryImpl) {
    // Direct field assignment, so the field must be visible from this package; calling it again
    // replaces the earlier repository.
    instance.repositoryImpl = repositoryImpl;
  }
}
