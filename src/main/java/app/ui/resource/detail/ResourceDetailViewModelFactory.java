/*
 * Builds a ResourceDetailViewModel with its no-argument constructor, then fills its repositoryImpl
 * field through the members injector's static setter, using a repository fetched from the
 * provider.
 */
package app.ui.resource.detail;

import com.lanrerio.forbes.ui.resource.detail.ResourceDetailViewModel;

import app.data.RepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ResourceDetailViewModelFactory implements Factory<ResourceDetailViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public ResourceDetailViewModelFactory(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public ResourceDetailViewModel get() {
    ResourceDetailViewModel instance = newInstance();
    // The repository is assigned after construction because the constructor takes no parameters;
    // the provider is queried on every get, so whether view models share one repository depends on
    // how that provider is scoped.
    ResourceDetailViewModelMembersInjector.injectRepositoryImpl(instance, repositoryImplProvider.get());
    return instance;
  }

  /**
   * Each call wraps the given provider in a new factory; nothing is cached here.
   */
  public static ResourceDetailViewModelFactory create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new ResourceDetailViewModelFactory(repositoryImplProvider);
  }

  public static ResourceDetailViewModel newInstance() {
    return new ResourceDetailViewModel();
  }
}
