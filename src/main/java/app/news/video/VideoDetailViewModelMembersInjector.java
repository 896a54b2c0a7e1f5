/*
 * Sets repositoryImpl on a VideoDetailViewModel that already exists. injectMembers resolves the
 * provider each time it is called and forwards to the static injectRepositoryImpl.
 * VideoDetailViewModelFactory uses that same setter straight after construction, so both routes
 * assign the field identically.
 */
package app.news.video;

import com.lanrerio.forbes.ui.news.video.VideoDetailViewModel;

import app.data.RepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class VideoDetailViewModelMembersInjector implements MembersInjector<VideoDetailViewModel> {
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public VideoDetailViewModelMembersInjector(Provider<RepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  public static MembersInjector<VideoDetailViewModel> create(
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new VideoDetailViewModelMembersInjector(repositoryImplProvider);
  }

  @Override
  public void injectMembers(VideoDetailViewModel instance) {
    injectRepositoryImpl(instance, repositoryImplProvider.get());
  }

  @InjectedFieldSignature("com.lanrerio.forbes.ui.news.video.VideoDetailViewModel.repositoryImpl")
  public static void injectRepositoryImpl(VideoDetailViewModel instance,
      RepositoryImpl repositoryImpl) {
    // Written directly from another package, so the view model's field has to be public.
    instance.repositoryImpl = repositoryImpl;
  }
}
