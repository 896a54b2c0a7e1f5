/*
 * Builds a NotifyViewModel and then sets its repositoryImpl field from the held provider before
 * returning it.
 */
package app.ui.me.notify.di;

import app.data.RepositoryImpl;
import com.lanrerio.forbes.ui.me.notify.NotifyViewModel;

import dagger.internal.Factory;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class NotifyViewModelFactory implements Factory<NotifyViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public NotifyViewModelFactory(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public NotifyViewModel get() {
    // The constructor takes no arguments, so the repository is assigned only after construction.
    // It is not yet set while the view model's constructor runs.
    NotifyViewModel instance = newInstance();
    NotifyViewModelMembersInjector.injectRepositoryImpl(instance, repositoryImplProvider.get());
    return instance;
  }

  public static NotifyViewModelFactory create(Provider<RepositoryImpl> repositoryImplProvider) {
    return new NotifyViewModelFactory(repositoryImplProvider);
  }

  public static NotifyViewModel newInstance() {
    return new NotifyViewModel();
  }
}
