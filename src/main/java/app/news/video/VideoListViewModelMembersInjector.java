/*
 * Sets repositoryImpl on a VideoListViewModel that has already been constructed. injectMembers
 * resolves the provider per call and forwards to the static injectRepositoryImpl.
 * VideoListViewModelFactory calls that same setter immediately after construction, so both paths
 * assign the field alike.
 */
package app.news.video;

import com.lanrerio.forbes.ui.news.video.VideoListViewModel;

import app.data.RepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class VideoListViewModelMembersInjector implements MembersInjector<VideoListViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public VideoListViewModelMembersInjector(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static MembersInjector<VideoListViewModel> create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new VideoListViewModelMembersInjector(repositoryImplProvider);
  }

  @Override
  public void injectMembers(VideoListViewModel instance) {
    injectRepositoryImpl(instance, repositoryImplProvider.get());
  }

  @InjectedFieldSignature("com.lanrerio.forbes.ui.news.video.VideoListViewModel.repositoryImpl")
  public static void injectRepositoryImpl(VideoListViewModel instance,
      RepositoryImpl repositoryImpl) {
    // A cross-package field write, so the view model's field must be public.
    instance.repositoryImpl = repositoryImpl;
  }
}
