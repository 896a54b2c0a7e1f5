/*
 * Sets the repositoryImpl field of a NewsHistoryViewModel. injectMembers takes a repository from
 * the provider each time it is called, and the static injectRepositoryImpl is also called directly
 * by NewsHistoryViewModel_Factory right after construction.
 */
package app.ui.me.setting.di;

import com.lanrerio.forbes.ui.me.setting.NewsHistoryViewModel;

import app.data.RepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NewsHistoryViewModel_MembersInjector implements MembersInjector<NewsHistoryViewModel> {
  private final Provider<RepositoryImpl> repositoryProvider;

  public NewsHistoryViewModel_MembersInjector(Provider<RepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<NewsHistoryViewModel> create(
      Provider<RepositoryImpl> repositoryProvider) {
    return new NewsHistoryViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(NewsHistoryViewModel instance) {
    // The provider is asked again on each call. Whether the same repository comes back depends on
    // how that provider is scoped.
    injectRepositoryImpl(instance, repositoryProvider.get());
  }

  /**
   * Records the full name of the target field. Because the assignment below is direct, the field
   * must stay non-private and keep this name.
   */
  @InjectedFieldSignature("com.lanrerio.forbes.ui.me.setting.NewsHistoryViewModel.repositoryImpl")
  public static void injectRepositoryImpl(NewsHistoryViewModel instance,
      RepositoryImpl repositoryImpl) {
    instance.repositoryImpl = repositoryImpl;
  }
}
