/*
 * Fills the repositoryImpl field of a BindPhoneViewModel. injectMembers gets a RepositoryImpl from
 * the provider and delegates to the static injectRepositoryImpl, which BindPhoneViewModelFactory
 * also calls right after construction.
 */
package app.ui.verify;

import com.lanrerio.forbes.ui.me.userinfo.BindPhoneViewModel;

import app.data.RepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class BindPhoneViewModelMembersInjector implements MembersInjector<BindPhoneViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public BindPhoneViewModelMembersInjector(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static MembersInjector<BindPhoneViewModel> create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new BindPhoneViewModelMembersInjector(repositoryImplProvider);
  }

  @InjectedFieldSignature("com.lanrerio.forbes.ui.me.userinfo.BindPhoneViewModel.repositoryImpl")
  public static void injectRepositoryImpl(BindPhoneViewModel instance,
      RepositoryImpl repositoryImpl) {
    // This is a direct assignment from another package, so the field must be public. Null is
    // stored unchanged.
    instance.repositoryImpl = repositoryImpl;
  }

  @Override
  public void injectMembers(BindPhoneViewModel instance) {
    // Each call fetches from the provider anew. Reuse of one repository depends on how
    // RepositoryImpl is scoped.
    injectRepositoryImpl(instance, repositoryImplProvider.get());
  }
}
