/*
 * Builds RecommendViewModel for Dagger in two steps. It first calls the no-arg constructor, then
 * sets the repositoryImpl field through the members injector, so the repository is not available
 * while the constructor runs.
 */
package app.ui.me.recommend.di;

import com.lanrerio.forbes.ui.me.recommend.RecommendViewModel;

import app.data.RepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RecommendViewModel_Factory implements Factory<RecommendViewModel> {
  private final Provider<RepositoryImpl> repositoryProvider;

  public RecommendViewModel_Factory(Provider<RepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RecommendViewModel get() {
    RecommendViewModel instance = newInstance();
    // The field is set after construction. Code in the constructor or in field initialisers that
    // reads repositoryImpl does not see the injected repository.
    RecommendViewModel_MembersInjector.injectRepositoryImpl(instance, repositoryProvider.get());
    return instance;
  }

  public static RecommendViewModel_Factory create(Provider<RepositoryImpl> repositoryProvider) {
    return new RecommendViewModel_Factory(repositoryProvider);
  }

  public static RecommendViewModel newInstance() {
    return new RecommendViewModel();
  }
}
