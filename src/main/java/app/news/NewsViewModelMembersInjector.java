/*
 * Sets repositoryImpl on an already built NewsViewModel. injectMembers takes a RepositoryImpl from
 * the provider and delegates to the static injectRepositoryImpl, which NewsViewModelFactory also
 * calls directly after constructing each instance.
 */
package app.news;

import com.lanrerio.forbes.ui.news.NewsViewModel;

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
public final class NewsViewModelMembersInjector implements MembersInjector<NewsViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public NewsViewModelMembersInjector(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static MembersInjector<NewsViewModel> create(Provider<RepositoryImpl> repositoryImplProvider) {
    return new NewsViewModelMembersInjector(repositoryImplProvider);
  }

  @Override
  public void injectMembers(NewsViewModel instance) {
    injectRepositoryImpl(instance, repositoryImplProvider.get());
  }

  // A direct field assignment with no null check. The field must remain non-private and visible in
  // this package.
  @InjectedFieldSignature("com.lanrerio.forbes.ui.news.NewsViewModel.repositoryImpl")
  public static void injectRepositoryImpl(NewsViewModel instance, RepositoryImpl repositoryImpl) {
    instance.repositoryImpl = repositoryImpl;
  }
}
