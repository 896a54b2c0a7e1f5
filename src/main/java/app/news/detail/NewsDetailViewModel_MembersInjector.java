package app.news.detail;

import com.lanrerio.forbes.ui.news.detail.NewsDetailViewModel;

import app.data.RepositoryImpl;

import f.g_2;
import f.n.e_2;
import f.n.j_2;

import javax.inject.Provider;

/**
 * Sets only repositoryImpl. NewsDetailViewModel_Factory calls injectRepositoryImpl directly rather
 * than using this class.
 */
@e_2
public final class NewsDetailViewModel_MembersInjector implements g_2<NewsDetailViewModel> {
  private final Provider<RepositoryImpl> repositoryProvider;

  public NewsDetailViewModel_MembersInjector(Provider<RepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static g_2<NewsDetailViewModel> create(Provider<RepositoryImpl> repositoryProvider) {
    return new NewsDetailViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void a(NewsDetailViewModel instance) {
    // Asks the provider on every call, so injecting the same view model twice replaces the field.
    injectRepositoryImpl(instance, repositoryProvider.get());
  }

  @j_2("com.lanrerio.forbes.ui.news.detail.NewsDetailViewModel.repositoryImpl")
  public static void injectRepositoryImpl(NewsDetailViewModel instance,
      RepositoryImpl repositoryImpl) {
    instance.repositoryImpl = repositoryImpl;
  }
}
