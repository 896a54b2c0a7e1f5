/*
 * Registers VideoDetailViewModel with Hilt's view model lookup under its fully qualified class
 * name. VideoDetailViewModelKey adds that name to a key set in the activity-retained component.
 * ViewModelBindings maps the same name to the view model in the view model component. The two
 * strings must stay identical, and every holder here has a private constructor.
 */
package app.news.video;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.news.video.VideoDetailViewModel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = VideoDetailViewModel.class)
public final class VideoDetailViewModelModule {

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class VideoDetailViewModelKey {
    private VideoDetailViewModelKey() {}

    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String key() {
      // Must equal the StringKey on bindViewModel below.
      return "com.lanrerio.forbes.ui.news.video.VideoDetailViewModel";
    }
  }

  // 以类名为键绑定 VideoDetailViewModel
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindings {
    private ViewModelBindings() {}

    /**
     * Binds the existing VideoDetailViewModel binding into the map as a plain ViewModel instead of
     * constructing one here.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.lanrerio.forbes.ui.news.video.VideoDetailViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(VideoDetailViewModel viewModel);
  }

  private VideoDetailViewModelModule() {}
}
