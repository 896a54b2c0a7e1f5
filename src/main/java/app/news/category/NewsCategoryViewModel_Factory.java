/*
 * Builds NewsCategoryViewModel in two steps. It first calls the no-argument constructor, then sets
 * the view model's repositoryImpl field with a RepositoryImpl taken from the stored provider,
 * using the members injector's static setter. Each get() yields a new view model and queries the
 * provider again.
 */
package app.news.category;

import com.lanrerio.forbes.ui.news.category.NewsCategoryViewModel;

import app.data.RepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class NewsCategoryViewModel_Factory implements Factory<NewsCategoryViewModel> {
  private final Provider<RepositoryImpl> repositoryProvider;

  public NewsCategoryViewModel_Factory(Provider<RepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewsCategoryViewModel get() {
    NewsCategoryViewModel instance = provideNewsCategoryViewModel();
    // The repository is assigned after construction, so the view model's constructor cannot rely
    // on it being set.
    NewsCategoryViewModel_MembersInjector.injectRepositoryImpl(instance, repositoryProvider.get());
    return instance;
  }

  public static NewsCategoryViewModel_Factory create(
      Provider<RepositoryImpl> repositoryProvider) {
    return new NewsCategoryViewModel_Factory(repositoryProvider);
  }

  public static NewsCategoryViewModel provideNewsCategoryViewModel() {
    // Kept separate so a caller can build an instance with no repository and inject it later.
    return new NewsCategoryViewModel();
  }
}
