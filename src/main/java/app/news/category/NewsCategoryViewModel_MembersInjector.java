/*
 * Sets the repositoryImpl field on an existing NewsCategoryViewModel. injectMembers queries the
 * provider held since construction and passes the result to the static setter.
 * NewsCategoryViewModel_Factory also calls that setter directly, right after building a view
 * model.
 */
package app.news.category;

import com.lanrerio.forbes.ui.news.category.NewsCategoryViewModel;

import app.data.RepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NewsCategoryViewModel_MembersInjector implements MembersInjector<NewsCategoryViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public NewsCategoryViewModel_MembersInjector(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static MembersInjector<NewsCategoryViewModel> create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new NewsCategoryViewModel_MembersInjector(repositoryImplProvider);
  }

  @Override
  public void injectMembers(NewsCategoryViewModel instance) {
    // A fresh provider call per injection, so repeated injection may store a different repository
    // each time.
    injectRepositoryImpl(instance, repositoryImplProvider.get());
  }

  @InjectedFieldSignature("com.lanrerio.forbes.ui.news.category.NewsCategoryViewModel.repositoryImpl")
  public static void injectRepositoryImpl(NewsCategoryViewModel instance,
      RepositoryImpl repositoryImpl) {
    // Direct assignment with no null check. Calling it again simply replaces the earlier
    // repository.
    instance.repositoryImpl = repositoryImpl;
  }
}
