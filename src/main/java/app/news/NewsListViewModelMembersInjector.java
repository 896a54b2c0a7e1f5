/*
 * Sets the repositoryImpl field on an existing NewsListViewModel. injectMembers draws a
 * RepositoryImpl from the provider and delegates to the static injectRepositoryImpl, which
 * NewsListViewModelFactory also calls right after construction.
 */
package app.news;

import com.lanrerio.forbes.ui.news.NewsListViewModel;

import app.data.RepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsListViewModelMembersInjector implements MembersInjector<NewsListViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public NewsListViewModelMembersInjector(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static MembersInjector<NewsListViewModel> create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new NewsListViewModelMembersInjector(repositoryImplProvider);
  }

  @Override
  public void injectMembers(NewsListViewModel instance) {
    injectRepositoryImpl(instance, repositoryImplProvider.get());
  }

  // Assigns the field directly and does not check for null, so the field must stay non-private and
  // reachable from this package. The annotation names the target field.
  @InjectedFieldSignature("com.lanrerio.forbes.ui.news.NewsListViewModel.repositoryImpl")
  public static void injectRepositoryImpl(NewsListViewModel instance,
      RepositoryImpl repositoryImpl) {
    instance.repositoryImpl = repositoryImpl;
  }
}
