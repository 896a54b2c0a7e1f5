/*
 * Sets the repositoryImpl field of a ResourceViewModel. ResourceViewModelFactory calls the static
 * injectRepositoryImpl right after construction. injectMembers does the same for an existing
 * instance and takes a value from the provider each time it runs.
 */
package app.ui.resource;

import com.lanrerio.forbes.ui.resource.ResourceViewModel;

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
public final class ResourceViewModelMembersInjector implements MembersInjector<ResourceViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public ResourceViewModelMembersInjector(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static MembersInjector<ResourceViewModel> create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new ResourceViewModelMembersInjector(repositoryImplProvider);
  }

  @Override
  public void injectMembers(ResourceViewModel instance) {
    injectRepositoryImpl(instance, repositoryImplProvider.get());
  }

  @InjectedFieldSignature("com.lanrerio.forbes.ui.resource.ResourceViewModel.repositoryImpl")
  public static void injectRepositoryImpl(ResourceViewModel instance,
      RepositoryImpl repositoryImpl) {
    // Plain assignment to a field of a class in another package, so the field must be public. A
    // null repository is stored without a check.
    instance.repositoryImpl = repositoryImpl;
  }
}
