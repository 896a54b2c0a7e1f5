/*
 * Builds a VideoListViewModel with its repository in place. get runs the no-argument constructor,
 * then assigns repositoryImpl through VideoListViewModelMembersInjector's static setter before
 * returning. Callers of get therefore never see the field unset.
 */
package app.news.video;

import com.lanrerio.forbes.ui.news.video.VideoListViewModel;

import app.data.RepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class VideoListViewModelFactory implements Factory<VideoListViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public VideoListViewModelFactory(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public VideoListViewModel get() {
    VideoListViewModel instance = newInstance();
    // The repository provider is asked on each get call, not cached by this factory.
    VideoListViewModelMembersInjector.injectRepositoryImpl(instance, repositoryImplProvider.get());
    return instance;
  }

  public static VideoListViewModelFactory create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new VideoListViewModelFactory(repositoryImplProvider);
  }

  public static VideoListViewModel newInstance() {
    return new VideoListViewModel();
  }
}
