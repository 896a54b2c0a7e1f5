/*
 * Sets the repositoryImpl field of a FollowListViewModel in one of two ways: through
 * injectMembers, using a repository from the provider, or through the static injectRepositoryImpl,
 * which FollowListViewModelFactory calls right after it builds the instance.
 */
package app.ui.me.follows.di;

import app.data.RepositoryImpl;
import com.lanrerio.forbes.ui.me.follows.FollowListViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class FollowListViewModelMembersInjector implements MembersInjector<FollowListViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public FollowListViewModelMembersInjector(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static MembersInjector<FollowListViewModel> create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new FollowListViewModelMembersInjector(repositoryImplProvider);
  }

  @Override
  public void injectMembers(FollowListViewModel instance) {
    // Gets a value from the provider on each call, and any sharing comes from how the repository
    // is bound.
    injectRepositoryImpl(instance, repositoryImplProvider.get());
  }

  /**
   * The annotation names the exact field this method assigns. The method writes the field
   * directly, so the field cannot be private.
   */
  @InjectedFieldSignature("com.lanrerio.forbes.ui.me.follows.FollowListViewModel.repositoryImpl")
  public static void injectRepositoryImpl(FollowListViewModel instance,
      RepositoryImpl repositoryImpl) {
    instance.repositoryImpl = repositoryImpl;
  }
}
