/*
 * Builds a VideoDetailViewModel with its repository filled in. get calls the no-argument
 * constructor and then sets repositoryImpl through VideoDetailViewModelMembersInjector's static
 * setter. The view model is returned only after both steps, so callers of get never see the field
 * unset.
 */
package app.news.video;

import com.lanrerio.forbes.ui.news.video.VideoDetailViewModel;

import app.data.RepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class VideoDetailViewModelFactory implements Factory<VideoDetailViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public VideoDetailViewModelFactory(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public VideoDetailViewModel get() {
    VideoDetailViewModel instance = newInstance();
    // The provider is asked again on each get call rather than once when the factory is created.
    VideoDetailViewModelMembersInjector.injectRepositoryImpl(instance, repositoryImplProvider.get());
    return instance;
  }

  public static VideoDetailViewModelFactory create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new VideoDetailViewModelFactory(repositoryImplProvider);
  }

  public static VideoDetailViewModel newInstance() {
    return new VideoDetailViewModel();
  }
}
