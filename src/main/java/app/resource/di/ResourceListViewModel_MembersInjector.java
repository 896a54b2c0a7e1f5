/*
 * Sets the repositoryImpl field of a ResourceListViewModel from a provider. injectMembers fetches
 * one repository per call and passes it to the static injectRepositoryImpl.
 * ResourceListViewModel_Factory also calls that method right after construction, so both paths
 * write the field the same way.
 */
package app.resource.di;

import com.lanrerio.forbes.ui.resource.manager.ResourceListViewModel;

import app.data.RepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ResourceListViewModel_MembersInjector implements MembersInjector<ResourceListViewModel> {
  /**
   * Used only by injectMembers; the static method takes its repository as an argument.
   */
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public ResourceListViewModel_MembersInjector(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static MembersInjector<ResourceListViewModel> create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new ResourceListViewModel_MembersInjector(repositoryImplProvider);
  }

  /**
   * One provider call per injection, so repeated calls can assign different repositories if the
   * provider is not scoped.
   */
  @Override
  public void injectMembers(ResourceListViewModel instance) {
    injectRepositoryImpl(instance, repositoryImplProvider.get());
  }

  /**
   * Writes the field directly and replaces any earlier value; the view model is in another
   * package, so the field must be public.
   */
  @InjectedFieldSignature("com.lanrerio.forbes.ui.resource.manager.ResourceListViewModel.repositoryImpl")
  public static void injectRepositoryImpl(ResourceListViewModel instance,
      RepositoryImpl repositoryImpl) {
    instance.repositoryImpl = repositoryImpl;
  }
}
