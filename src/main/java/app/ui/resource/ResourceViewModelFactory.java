/*
 * Builds ResourceViewModel instances. get() constructs one with the no-argument constructor, then
 * sets its repositoryImpl field through ResourceViewModelMembersInjector, asking the provider for
 * a RepositoryImpl on each call.
 */
package app.ui.resource;

import com.lanrerio.forbes.ui.resource.ResourceViewModel;

import app.data.RepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ResourceViewModelFactory implements Factory<ResourceViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public ResourceViewModelFactory(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public ResourceViewModel get() {
    ResourceViewModel instance = newInstance();
    // Field injection has to follow construction because the view model takes no constructor
    // arguments. newInstance() alone returns a view model whose repositoryImpl is still unset.
    ResourceViewModelMembersInjector.injectRepositoryImpl(instance, repositoryImplProvider.get());
    return instance;
  }

  public static ResourceViewModelFactory create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new ResourceViewModelFactory(repositoryImplProvider);
  }

  public static ResourceViewModel newInstance() {
    return new ResourceViewModel();
  }
}
