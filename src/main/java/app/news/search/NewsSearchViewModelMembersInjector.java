/*
 * Sets the repositoryImpl field of a NewsSearchViewModel that has already been constructed.
 * injectMembers resolves the provider on each call and delegates to the static
 * injectRepositoryImpl. NewsSearchViewModelFactory calls that same setter right after
 * construction, so both paths set the field the same way.
 */
package app.news.search;

import com.lanrerio.forbes.ui.news.search.NewsSearchViewModel;

import app.data.RepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NewsSearchViewModelMembersInjector implements MembersInjector<NewsSearchViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public NewsSearchViewModelMembersInjector(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static MembersInjector<NewsSearchViewModel> create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new NewsSearchViewModelMembersInjector(repositoryImplProvider);
  }

  @Override
  public void injectMembers(NewsSearchViewModel instance) {
    injectRepositoryImpl(instance, repositoryImplProvider.get());
  }

  @InjectedFieldSignature("com.lanrerio.forbes.ui.news.search.NewsSearchViewModel.repositoryImpl")
  public static void injectRepositoryImpl(NewsSearchViewModel instance,
      RepositoryImpl repositoryImpl) {
    // The assignment reaches into another package, so the view model's field must be public for
    // this to compile.
    instance.repositoryImpl = repositoryImpl;
  }
}
