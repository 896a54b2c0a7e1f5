/*
 * Builds a BindPhoneViewModel in two steps. newInstance calls the no-argument constructor, then
 * get sets repositoryImpl from the provider through BindPhoneViewModelMembersInjector.
 */
package app.ui.verify;

import com.lanrerio.forbes.ui.me.userinfo.BindPhoneViewModel;

import app.data.RepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class BindPhoneViewModelFactory implements Factory<BindPhoneViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public BindPhoneViewModelFactory(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static BindPhoneViewModelFactory create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new BindPhoneViewModelFactory(repositoryImplProvider);
  }

  public static BindPhoneViewModel newInstance() {
    return new BindPhoneViewModel();
  }

  @Override
  public BindPhoneViewModel get() {
    BindPhoneViewModel instance = newInstance();
    // Injection follows construction, so repositoryImpl is still null while the constructor runs.
    // Each get call fetches from the provider again.
    BindPhoneViewModelMembersInjector.injectRepositoryImpl(instance, repositoryImplProvider.get());
    return instance;
  }
}
