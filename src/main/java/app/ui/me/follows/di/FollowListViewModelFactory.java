/*
 * Builds a FollowListViewModel and then sets its repositoryImpl field from the held provider
 * before returning it.
 */
package app.ui.me.follows.di;

import app.data.RepositoryImpl;
import com.lanrerio.forbes.ui.me.follows.FollowListViewModel;

import dagger.internal.Factory;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class FollowListViewModelFactory implements Factory<FollowListViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public FollowListViewModelFactory(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public FollowListViewModel get() {
    // The constructor takes no arguments, so the repository is assigned only after construction.
    // It is not yet set while the view model's constructor runs.
    FollowListViewModel instance = newInstance();
    FollowListViewModelMembersInjector.injectRepositoryImpl(instance, repositoryImplProvider.get());
    return instance;
  }

  public static FollowListViewModelFactory create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new FollowListViewModelFactory(repositoryImplProvider);
  }

  public static FollowListViewModel newInstance() {
    return new FollowListViewModel();
  }
}
