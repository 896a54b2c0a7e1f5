package app.ui.verify;

import com.lanrerio.forbes.ui.me.userinfo.UserInfoViewModel;

import app.data.RepositoryImpl;

import f.n.e_2;
import f.n.h_2;

import javax.inject.Provider;

@e_2
public final class UserInfoViewModelFactory implements h_2<UserInfoViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public UserInfoViewModelFactory(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static UserInfoViewModelFactory create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new UserInfoViewModelFactory(repositoryImplProvider);
  }

  public static UserInfoViewModel newInstance() {
    return new UserInfoViewModel();
  }

  /**
   * Each call returns a new view model with repositoryImpl already set from
   * repositoryImplProvider.get(); newInstance alone leaves that field unset.
   */
  @Override
  public UserInfoViewModel get() {
    UserInfoViewModel instance = newInstance();
    UserInfoViewModelMembersInjector.injectRepositoryImpl(instance, repositoryImplProvider.get());
    return instance;
  }
}
