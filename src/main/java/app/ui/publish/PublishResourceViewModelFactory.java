/*
 * Builds a PublishResourceViewModel with its no-argument constructor, then fills its
 * repositoryImpl field through the members injector's static setter, using a repository fetched
 * from the provider.
 */
package app.ui.publish;

import com.lanrerio.forbes.ui.resource.publish.PublishResourceViewModel;

import app.data.RepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PublishResourceViewModelFactory implements Factory<PublishResourceViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public PublishResourceViewModelFactory(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public PublishResourceViewModel get() {
    PublishResourceViewModel instance = newInstance();
    // The repository is assigned after construction because the constructor takes no parameters;
    // the provider is queried on every get, so whether view models share one repository depends on
    // how that provider is scoped.
    PublishResourceViewModelMembersInjector.injectRepositoryImpl(instance, repositoryImplProvider.get());
    return instance;
  }

  /**
   * Each call wraps the given provider in a new factory; nothing is cached here.
   */
  public static PublishResourceViewModelFactory create(Provider<RepositoryImpl> repositoryImplProvider) {
    return new PublishResourceViewModelFactory(repositoryImplProvider);
  }

  public static PublishResourceViewModel newInstance() {
    return new PublishResourceViewModel();
  }
}
