/*
 * Builds ResourceListViewModel instances. get calls the no-argument constructor and then sets the
 * repository field through ResourceListViewModel_MembersInjector. Each get call makes a new view
 * model and asks the provider for a repository again.
 */
package app.resource.di;

import com.lanrerio.forbes.ui.resource.manager.ResourceListViewModel;

import app.data.RepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ResourceListViewModel_Factory implements Factory<ResourceListViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public ResourceListViewModel_Factory(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public ResourceListViewModel get() {
    // The constructor runs before the repository is assigned, so it cannot use that field.
    ResourceListViewModel instance = newInstance();
    ResourceListViewModel_MembersInjector.injectRepositoryImpl(instance, repositoryImplProvider.get());
    return instance;
  }

  public static ResourceListViewModel_Factory create(Provider<RepositoryImpl> repositoryImplProvider) {
    return new ResourceListViewModel_Factory(repositoryImplProvider);
  }

  /**
   * Takes no arguments; the repository reaches the instance only through the field write in get.
   */
  public static ResourceListViewModel newInstance() {
    return new ResourceListViewModel();
  }
}
