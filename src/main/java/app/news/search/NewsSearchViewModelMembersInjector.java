package app.news.search;

import com.lanrerio.forbes.ui.news.search.NewsSearchViewModel;

import app.data.RepositoryImpl;

import f.g_2;
import f.n.e_2;
import f.n.j_2;

import javax.inject.Provider;

@e_2
public final class NewsSearchViewModelMembersInjector implements g_2<NewsSearchViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public NewsSearchViewModelMembersInjector(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static g_2<NewsSearchViewModel> create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new NewsSearchViewModelMembersInjector(repositoryImplProvider);
  }

  /**
   * This fills an existing instance. The factory calls the static injectRepositoryImpl directly
   * instead.
   */
  @Override
  public void a(NewsSearchViewModel instance) {
    injectRepositoryImpl(instance, repositoryImplProvider.get());
  }

  @j_2("com.lanrerio.forbes.ui.news.search.NewsSearchViewModel.repositoryImpl")
  public static void injectRepositoryImpl(NewsSearchViewModel instance,
      RepositoryImpl repositoryImpl) {
    // The field is assigned from another package, so repositoryImpl must remain a public field of
    // NewsSearchViewModel.
    instance.repositoryImpl = repositoryImpl;
  }
}
