package app.news.video;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.news.video.VideoListViewModel;

import f.h_2;
import f.i_2;
import f.m.e_2;
import f.m.f.i.f_2;
import f.m.f.j.e.d_2;

@f.m.g.a_2(topLevelClass = VideoListViewModel.class)
public final class VideoListViewModelModule {

  @h_2
  @e_2(f.m.f.i.b_2.class)
  public static final class VideoListViewModelKey {
    private VideoListViewModelKey() {}

    @i_2
    @f.p.e_2
    @d_2.a_2
    public static String key() {
      // This must stay identical to the string on bindViewModel below. If the ViewModel class is
      // renamed or moved, change both.
      return "com.lanrerio.forbes.ui.news.video.VideoListViewModel";
    }
  }

  // 以类名为键绑定 VideoListViewModel
  @h_2
  @e_2(f_2.class)
  public abstract static class ViewModelBindings {
    private ViewModelBindings() {}

    @f.a_2
    @f.p.d_2
    @f.p.h_2("com.lanrerio.forbes.ui.news.video.VideoListViewModel")
    @d_2
    public abstract ViewModel bindViewModel(VideoListViewModel viewModel);
  }

  private VideoListViewModelModule() {}
}
