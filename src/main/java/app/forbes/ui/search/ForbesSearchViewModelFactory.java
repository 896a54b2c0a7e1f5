/*
 * Builds the search view model for Dagger. get() calls the no-argument constructor, then sets the
 * repository field through the members injector's static setter, using a value taken from the
 * provider on each call.
 */
package app.forbes.ui.search;

import com.lanrerio.forbes.ui.forbeslist.search.ForbesSearchViewModel;

import app.data.RepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ForbesSearchViewModelFactory implements Factory<ForbesSearchViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public ForbesSearchViewModelFactory(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static ForbesSearchViewModelFactory create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new ForbesSearchViewModelFactory(repositoryImplProvider);
  }

  public static ForbesSearchViewModel newInstance() {
    return new ForbesSearchViewModel();
  }

  @Override
  public ForbesSearchViewModel get() {
    ForbesSearchViewModel instance = newInstance();
    // The field is set after construction, so it is still unset while the view model's constructor
    // runs.
    ForbesSearchViewModelMembersInjector.injectRepositoryImpl(instance, repositoryImplProvider.get());
    return instance;
  }
}
