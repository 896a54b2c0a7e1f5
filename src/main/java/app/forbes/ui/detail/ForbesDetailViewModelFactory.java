/*
 * Builds the detail view model for Dagger. get() calls the no-argument constructor, then fills the
 * repository field through the members injector's static setter, taking a value from the provider
 * on each call.
 */
package app.forbes.ui.detail;

import com.lanrerio.forbes.ui.forbeslist.detail.ForbesDetailViewModel;

import app.data.RepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ForbesDetailViewModelFactory implements Factory<ForbesDetailViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public ForbesDetailViewModelFactory(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static ForbesDetailViewModelFactory create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new ForbesDetailViewModelFactory(repositoryImplProvider);
  }

  public static ForbesDetailViewModel newInstance() {
    return new ForbesDetailViewModel();
  }

  @Override
  public ForbesDetailViewModel get() {
    ForbesDetailViewModel instance = newInstance();
    // The field is written only after construction, so it is still unset while the view model's
    // constructor runs.
    ForbesDetailViewModelMembersInjector.injectRepositoryImpl(instance, repositoryImplProvider.get());
    return instance;
  }
}
