/*
 * Sets the repositoryImpl field of a ResourceApplyViewModel. ResourceApplyViewModelFactory calls
 * the static injectRepositoryImpl straight after construction. injectMembers does the same for an
 * existing instance and takes a value from the provider on every call.
 */
package app.ui.resource.message;

import com.lanrerio.forbes.ui.resource.message.ResourceApplyViewModel;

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
public final class ResourceApplyViewModelMembersInjector implements MembersInjector<ResourceApplyViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public ResourceApplyViewModelMembersInjector(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static MembersInjector<ResourceApplyViewModel> create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new ResourceApplyViewModelMembersInjector(repositoryImplProvider);
  }

  @Override
  public void injectMembers(ResourceApplyViewModel instance) {
    injectRepositoryImpl(instance, repositoryImplProvider.get());
  }

  @InjectedFieldSignature("com.lanrerio.forbes.ui.resource.message.ResourceApplyViewModel.repositoryImpl")
  public static void injectRepositoryImpl(ResourceApplyViewModel instance,
      RepositoryImpl repositoryImpl) {
    // Plain assignment to a field of a class in another package, so that field must be public. A
    // null repository is stored as is, without any check.
    instance.repositoryImpl = repositoryImpl;
  }
}
