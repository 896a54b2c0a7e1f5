package app.news.category;

import com.lanrerio.forbes.ui.news.category.NewsCategoryViewModel;

import app.data.RepositoryImpl;

import f.n.e_2;
import f.n.h_2;

import javax.inject.Provider;

@e_2
public final class NewsCategoryViewModel_Factory implements h_2<NewsCategoryViewModel> {
  private final Provider<RepositoryImpl> repositoryProvider;

  public NewsCategoryViewModel_Factory(Provider<RepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewsCategoryViewModel get() {
    // Built through the no-argument constructor. repositoryImpl is still null until the next line
    // sets it, so the constructor must not use it.
    NewsCategoryViewModel instance = provideNewsCategoryViewModel();
    NewsCategoryViewModel_MembersInjector.injectRepositoryImpl(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * The factory holds only the provider. Every get() yields a new view model and a fresh provider
   * call.
   */
  public static NewsCategoryViewModel_Factory create(
      Provider<RepositoryImpl> repositoryProvider) {
    return new NewsCategoryViewModel_Factory(repositoryProvider);
  }

  public static NewsCategoryViewModel provideNewsCategoryViewModel() {
    return new NewsCategoryViewModel();
  }
}
