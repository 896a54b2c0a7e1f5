package app.news.video;

import com.lanrerio.forbes.ui.news.video.VideoListViewModel;

import app.data.RepositoryImpl;

import f.g_2;
import f.n.e_2;
import f.n.j_2;

import javax.inject.Provider;

@e_2
public final class VideoListViewModelMembersInjector implements g_2<VideoListViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public VideoListViewModelMembersInjector(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static g_2<VideoListViewModel> create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new VideoListViewModelMembersInjector(repositoryImplProvider);
  }

  /**
   * This fills an existing instance. The factory calls the static injectRepositoryImpl directly
   * instead.
   */
  @Override
  public void a(VideoListViewModel instance) {
    injectRepositoryImpl(instance, repositoryImplProvider.get());
  }

  @j_2("com.lanrerio.forbes.ui.news.video.VideoListViewModel.repositoryImpl")
  public static void injectRepositoryImpl(VideoListViewModel instance,
      RepositoryImpl repositoryImpl) {
    // The field is assigned from another package, so repositoryImpl must remain a public field of
    // VideoListViewModel.
    instance.repositoryImpl = repositoryImpl;
  }
}
