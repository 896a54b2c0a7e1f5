/*
 * Builds FansListViewModel objects for Dagger. get constructs one with the no-argument
 * constructor, then sets its repositoryImpl field through FansListViewModelInjector, so the view
 * model is wired before it is returned.
 */
package app.ui.me.fans.di;

import com.lanrerio.forbes.ui.me.fans.FansListViewModel;

import app.data.RepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class FansListViewModelFactory implements Factory<FansListViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public FansListViewModelFactory(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public FansListViewModel get() {
    FansListViewModel instance = newInstance();
    // Injection follows construction, so the FansListViewModel constructor cannot use
    // repositoryImpl yet; the provider is asked again on every get.
    FansListViewModelInjector.injectRepositoryImpl(instance, repositoryImplProvider.get());
    return instance;
  }

  public static FansListViewModelFactory create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new FansListViewModelFactory(repositoryImplProvider);
  }

  public static FansListViewModel newInstance() {
    return new FansListViewModel();
  }
}
