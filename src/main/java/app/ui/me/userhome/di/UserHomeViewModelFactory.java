/*
 * Builds UserHomeViewModel instances for the dependency graph: create and the constructor only
 * store a repository provider, and get constructs a bare view model, then fills its repositoryImpl
 * field through UserHomeViewModelMembersInjector.
 */
package app.ui.me.userhome.di;

import com.lanrerio.forbes.ui.me.userhome.UserHomeViewModel;

import app.data.RepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class UserHomeViewModelFactory implements Factory<UserHomeViewModel> {
  /**
   * Not queried at construction; get asks it once for each view model it builds.
   */
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public UserHomeViewModelFactory(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static UserHomeViewModelFactory create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new UserHomeViewModelFactory(repositoryImplProvider);
  }

  public static UserHomeViewModel newInstance() {
    return new UserHomeViewModel();
  }

  /**
   * Each call returns a new view model with repositoryImpl already set from
   * repositoryImplProvider.get(); newInstance alone leaves that field unset.
   */
  @Override
  public UserHomeViewModel get() {
    UserHomeViewModel instance = newInstance();
    // Injection runs only after construction finishes, because the view model's constructor takes
    // no repository.
    UserHomeViewModelMembersInjector.injectRepositoryImpl(instance, repositoryImplProvider.get());
    return instance;
  }
}
