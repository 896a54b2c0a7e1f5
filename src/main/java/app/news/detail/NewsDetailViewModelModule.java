package app.news.detail;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.news.detail.NewsDetailViewModel;

import f.h_2;
import f.i_2;
import f.m.e_2;
import f.m.f.i.f_2;
import f.m.f.j.e.d_2;

@f.m.g.a_2(topLevelClass = NewsDetailViewModel.class)
public final class NewsDetailViewModelModule {
  /**
   * Never instantiated; the class only groups the two nested modules.
   */
  private NewsDetailViewModelModule() {
  }

  @h_2
  @e_2(f.m.f.i.b_2.class)
  public static final class NewsDetailViewModelKeyModule {
    private NewsDetailViewModelKeyModule() {
    }

    @i_2
    @f.p.e_2
    @d_2.a_2
    public static String provideKey() {
      // Keep this equal to NewsDetailViewModel's full class name and to the string on
      // bindViewModel below.
      return "com.lanrerio.forbes.ui.news.detail.NewsDetailViewModel";
    }
  }

  @h_2
  @e_2(f_2.class)
  public abstract static class NewsDetailViewModelBindingModule {
    private NewsDetailViewModelBindingModule() {
    }

    /**
     * No body; it only declares that NewsDetailViewModel is offered as a ViewModel.
     */
    @f.a_2
    @f.p.d_2
    @f.p.h_2("com.lanrerio.forbes.ui.news.detail.NewsDetailViewModel")
    @d_2
    public abstract ViewModel bindViewModel(NewsDetailViewModel viewModel);
  }
}
