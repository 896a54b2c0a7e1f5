/*
 * Sets the repositoryImpl field of a RecommendViewModel. injectMembers takes a repository from the
 * provider each time it is called, and the static injectRepositoryImpl is also used directly by
 * RecommendViewModel_Factory after it constructs the instance.
 */
package app.ui.me.recommend.di;

import com.lanrerio.forbes.ui.me.recommend.RecommendViewModel;

import app.data.RepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class RecommendViewModel_MembersInjector implements MembersInjector<RecommendViewModel> {
  private final Provider<RepositoryImpl> repositoryProvider;

  public RecommendViewModel_MembersInjector(Provider<RepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<RecommendViewModel> create(
      Provider<RepositoryImpl> repositoryProvider) {
    return new RecommendViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(RecommendViewModel instance) {
    // The provider is asked again on each call. Whether the same repository comes back depends on
    // how that provider is scoped.
    injectRepositoryImpl(instance, repositoryProvider.get());
  }

  /**
   * Records the full name of the target field. Because the assignment below is direct, the field
   * must stay non-private and keep this name.
   */
  @InjectedFieldSignature("com.lanrerio.forbes.ui.me.recommend.RecommendViewModel.repositoryImpl")
  public static void injectRepositoryImpl(RecommendViewModel instance,
      RepositoryImpl repositoryImpl) {
    instance.repositoryImpl = repositoryImpl;
  }
}
