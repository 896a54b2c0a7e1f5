package app.news.search;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.news.search.NewsSearchViewModel;

import f.h_2;
import f.i_2;
import f.m.e_2;
import f.m.f.i.f_2;
import f.m.f.j.e.d_2;

@f.m.g.a_2(topLevelClass = NewsSearchViewModel.class)
public final class NewsSearchViewModelModule {

  @h_2
  @e_2(f.m.f.i.b_2.class)
  public static final class NewsSearchViewModelKey {
    private NewsSearchViewModelKey() {}

    /** Returns a {@link String} representation to be used as a unique key for a ViewModel. */
    @i_2
    @f.p.e_2
    @d_2.a_2
    public static String key() {
      // This must stay identical to the string on bindViewModel below. If the ViewModel class is
      // renamed or moved, change both.
      return "com.lanrerio.forbes.ui.news.search.NewsSearchViewModel";
    }
  }

  // 以类名为键绑定 NewsSearchViewModel
  @h_2
  @e_2(f_2.class)
  public abstract static class ViewModelBindings {
    /**
     * The private constructor stops this class from being instantiated. Only the abstract method's
     * signature is used.
     */
    private ViewModelBindings() {}

    @f.a_2
    @f.p.d_2
    @f.p.h_2("com.lanrerio.forbes.ui.news.search.NewsSearchViewModel")
    @d_2
    public abstract ViewModel bindViewModel(NewsSearchViewModel viewModel);
  }

  private NewsSearchViewModelModule() {}
}
