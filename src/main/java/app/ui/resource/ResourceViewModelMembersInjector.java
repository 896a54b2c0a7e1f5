package app.ui.resource;

import com.lanrerio.forbes.ui.resource.ResourceViewModel;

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
public final class ResourceViewModelMembersInjector implements g_2<ResourceViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public ResourceViewModelMembersInjector(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static g_2<ResourceViewModel> create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new ResourceViewModelMembersInjector(repositoryImplProvider);
  }

  @Override
  public void a(ResourceViewModel instance) {
    // A repository is taken from the provider on every injection.
    injectRepositoryImpl(instance, repositoryImplProvider.get());
  }

  @j_2("com.lanrerio.forbes.ui.resource.ResourceViewModel.repositoryImpl")
  public static void injectRepositoryImpl(ResourceViewModel instance,
      RepositoryImpl repositoryImpl) {
    // Direct field write from another package, so repositoryImpl must stay public and non-final in
    // ResourceViewModel.
    instance.repositoryImpl = repositoryImpl;
  }
}
