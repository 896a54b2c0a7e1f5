/*
 * Builds ResourceApplyViewModel instances. get() constructs one with the no-argument constructor,
 * then sets its repositoryImpl field through ResourceApplyViewModelMembersInjector, asking the
 * provider for a RepositoryImpl on every call.
 */
package app.ui.resource.message;

import com.lanrerio.forbes.ui.resource.message.ResourceApplyViewModel;

import app.data.RepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ResourceApplyViewModelFactory implements Factory<ResourceApplyViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public ResourceApplyViewModelFactory(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public ResourceApplyViewModel get() {
    ResourceApplyViewModel instance = newInstance();
    // Injection must come after construction because the view model takes no constructor
    // arguments. newInstance() alone returns a view model whose repositoryImpl is still unset.
    ResourceApplyViewModelMembersInjector.injectRepositoryImpl(instance, repositoryImplProvider.get());
    return instance;
  }

  public static ResourceApplyViewModelFactory create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new ResourceApplyViewModelFactory(repositoryImplProvider);
  }

  public static ResourceApplyViewModel newInstance() {
    return new ResourceApplyViewModel();
  }
}
