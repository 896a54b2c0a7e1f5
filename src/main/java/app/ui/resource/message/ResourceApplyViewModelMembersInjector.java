package app.ui.resource.message;

import com.lanrerio.forbes.ui.resource.message.ResourceApplyViewModel;

import app.data.RepositoryImpl;

import f.g_2;
import f.n.e_2;
import f.n.j_2;

import javax.inject.Provider;

@e_2
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ResourceApplyViewModelMembersInjector implements g_2<ResourceApplyViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public ResourceApplyViewModelMembersInjector(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static g_2<ResourceApplyViewModel> create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new ResourceApplyViewModelMembersInjector(repositoryImplProvider);
  }

  @Override
  public void a(ResourceApplyViewModel instance) {
    // A repository is taken from the provider on every injection.
    injectRepositoryImpl(instance, repositoryImplProvider.get());
  }

  @j_2("com.lanrerio.forbes.ui.resource.message.ResourceApplyViewModel.repositoryImpl")
  public static void injectRepositoryImpl(ResourceApplyViewModel instance,
      RepositoryImpl repositoryImpl) {
    // Direct field write from another package, so repositoryImpl must stay public and non-final in
    // ResourceApplyViewModel.
    instance.repositoryImpl = repositoryImpl;
  }
}
