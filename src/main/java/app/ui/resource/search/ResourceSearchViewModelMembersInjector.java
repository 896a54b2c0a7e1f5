/*
 * Sets the repositoryImpl field on an already built ResourceSearchViewModel. injectMembers fetches
 * a repository from its provider, while the static injectRepositoryImpl lets the view model
 * factory assign one without holding an injector.
 */
package app.ui.resource.search;

import com.lanrerio.forbes.ui.resource.search.ResourceSearchViewModel;

import app.data.RepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ResourceSearchViewModelMembersInjector implements MembersInjector<ResourceSearchViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public ResourceSearchViewModelMembersInjector(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static MembersInjector<ResourceSearchViewModel> create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new ResourceSearchViewModelMembersInjector(repositoryImplProvider);
  }

  @Override
  public void injectMembers(ResourceSearchViewModel instance) {
    // One provider lookup per call; injecting the same view model twice overwrites the field with
    // whatever the provider returns the second time.
    injectRepositoryImpl(instance, repositoryImplProvider.get());
  }

  /**
   * The annotation names the target field so this setter can be matched to it; because the field
   * is written directly, it must stay visible to this class.
   */
  @InjectedFieldSignature("com.lanrerio.forbes.ui.resource.search.ResourceSearchViewModel.repositoryImpl")
  public static void injectRepositoryImpl(ResourceSearchViewModel instance,
      RepositoryImpl repositoryImpl) {
    instance.repositoryImpl = repositoryImpl;
  }
}
