/*
 * Sets the repositoryImpl field on an existing NewsDetailViewModel. injectMembers queries the
 * provider stored at construction and passes the result to the static setter.
 * NewsDetailViewModel_Factory calls that same setter right after creating a view model.
 */
package app.news.detail;

import com.lanrerio.forbes.ui.news.detail.NewsDetailViewModel;

import app.data.RepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NewsDetailViewModel_MembersInjector implements MembersInjector<NewsDetailViewModel> {
  private final Provider<RepositoryImpl> repositoryProvider;

  public NewsDetailViewModel_MembersInjector(Provider<RepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<NewsDetailViewModel> create(Provider<RepositoryImpl> repositoryProvider) {
    return new NewsDetailViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(NewsDetailViewModel instance) {
    // The provider is queried each time, so injecting twice may store two different repositories.
    injectRepositoryImpl(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.lanrerio.forbes.ui.news.detail.NewsDetailViewModel.repositoryImpl")
  public static void injectRepositoryImpl(NewsDetailViewModel instance,
      RepositoryImpl repositoryImpl) {
    // Assigns directly with no null check. A later call overwrites the field.
    instance.repositoryImpl = repositoryImpl;
  }
}
