package app.news.video;

import com.lanrerio.forbes.ui.news.video.VideoListViewModel;

import app.data.RepositoryImpl;

import f.n.e_2;
import f.n.h_2;

import javax.inject.Provider;

@e_2
public final class VideoListViewModelFactory implements h_2<VideoListViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public VideoListViewModelFactory(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public VideoListViewModel get() {
    // Each get() returns a new ViewModel, filled with one repository taken from the provider.
    VideoListViewModel instance = newInstance();
    // The repository is set after construction, so it is still unset while the VideoListViewModel
    // constructor runs.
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
