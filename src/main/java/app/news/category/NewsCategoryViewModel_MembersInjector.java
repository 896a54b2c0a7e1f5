package app.news.category;

import com.lanrerio.forbes.ui.news.category.NewsCategoryViewModel;

import app.data.RepositoryImpl;

import f.g_2;
import f.n.e_2;
import f.n.j_2;

import javax.inject.Provider;

/**
 * Sets only repositoryImpl. NewsCategoryViewModel_Factory calls injectRepositoryImpl directly
 * rather than using this class.
 */
@e_2
public final class NewsCategoryViewModel_MembersInjector implements g_2<NewsCategoryViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public NewsCategoryViewModel_MembersInjector(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static g_2<NewsCategoryViewModel> create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new NewsCategoryViewModel_MembersInjector(repositoryImplProvider);
  }

  @Override
  public void a(NewsCategoryViewModel instance) {
    // Asks the provider on every call, so injecting the same view model twice replaces the field.
    injectRepositoryImpl(instance, repositoryImplProvider.get());
  }

  @j_2("com.lanrerio.forbes.ui.news.category.NewsCategoryViewModel.repositoryImpl")
  public static void injectRepositoryImpl(NewsCategoryViewModel instance,
      RepositoryImpl repositoryImpl) {
    instance.repositoryImpl = repositoryImpl;
  }
}
