/*
 * Writes the repository into the search view model's repositoryImpl field. injectMembers() takes a
 * value from the provider and delegates to the static injectRepositoryImpl(). The search view
 * model factory calls that same method directly, so both routes set the field in the same way.
 */
package app.forbes.ui.search;

import com.lanrerio.forbes.ui.forbeslist.search.ForbesSearchViewModel;

import app.data.RepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ForbesSearchViewModelMembersInjector implements MembersInjector<ForbesSearchViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public ForbesSearchViewModelMembersInjector(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static MembersInjector<ForbesSearchViewModel> create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new ForbesSearchViewModelMembersInjector(repositoryImplProvider);
  }

  @InjectedFieldSignature("com.lanrerio.forbes.ui.forbeslist.search.ForbesSearchViewModel.repositoryImpl")
  public static void injectRepositoryImpl(ForbesSearchViewModel instance,
      RepositoryImpl repositoryImpl) {
    // A direct field write; a null instance throws NullPointerException.
    instance.repositoryImpl = repositoryImpl;
  }

  @Override
  public void injectMembers(ForbesSearchViewModel instance) {
    injectRepositoryImpl(instance, repositoryImplProvider.get());
  }
}
