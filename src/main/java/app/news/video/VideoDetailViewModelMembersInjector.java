package app.news.video;

import com.lanrerio.forbes.ui.news.video.VideoDetailViewModel;

import app.data.RepositoryImpl;

import f.g_2;
import f.n.e_2;
import f.n.j_2;

import javax.inject.Provider;

@e_2
public final class VideoDetailViewModelMembersInjector implements g_2<VideoDetailViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public VideoDetailViewModelMembersInjector(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static g_2<VideoDetailViewModel> create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new VideoDetailViewModelMembersInjector(repositoryImplProvider);
  }

  /**
   * This fills an existing instance. The factory calls the static injectRepositoryImpl directly
   * instead.
   */
  @Override
  public void a(VideoDetailViewModel instance) {
    injectRepositoryImpl(instance, repositoryImplProvider.get());
  }

  @j_2("com.lanrerio.forbes.ui.news.video.VideoDetailViewModel.repositoryImpl")
  public static void injectRepositoryImpl(VideoDetailViewModel instance,
      RepositoryImpl repositoryImpl) {
    // The field is assigned from another package, so repositoryImpl must remain a public field of
    // VideoDetailViewModel.
    instance.repositoryImpl = repositoryImpl;
  }
}
