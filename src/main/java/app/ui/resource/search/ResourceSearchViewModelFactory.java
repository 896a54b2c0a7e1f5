/*
 * Builds a ResourceSearchViewModel with its no-argument constructor, then fills its repositoryImpl
 * field through the members injector's static setter, using a repository fetched from the
 * provider.
 */
package app.ui.resource.search;

import com.lanrerio.forbes.ui.resource.search.ResourceSearchViewModel;

import app.data.RepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ResourceSearchViewModelFactory implements Factory<ResourceSearchViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public ResourceSearchViewModelFactory(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public ResourceSearchViewModel get() {
    ResourceSearchViewModel instance = newInstance();
    // The repository is assigned after construction because the constructor takes no parameters;
    // the provider is queried on every get, so whether view models share one repository depends on
    // how that provider is scoped.
    ResourceSearchViewModelMembersInjector.injectRepositoryImpl(instance, repositoryImplProvider.get());
    return instance;
  }

  /**
   * Each call wraps the given provider in a new factory; nothing is cached here.
   */
  public static ResourceSearchViewModelFactory create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new ResourceSearchViewModelFactory(repositoryImplProvider);
  }

  public static ResourceSearchViewModel newInstance() {
    return new ResourceSearchViewModel();
  }
}
