package app.news.category;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.news.category.NewsCategoryViewModel;

import f.h_2;
import f.m.e_2;
import f.m.f.i.f_2;
import f.m.f.j.e.d_2;

@f.m.g.a_2(topLevelClass = NewsCategoryViewModel.class)
public final class NewsCategoryViewModelModule {
  /**
   * Never instantiated; the class only groups the two nested modules.
   */
  private NewsCategoryViewModelModule() {
  }

  @h_2
  @e_2(f.m.f.i.b_2.class)
  public static final class NewsCategoryViewModelKeyModule {
    private NewsCategoryViewModelKeyModule() {
    }

    @f.i_2
    @f.p.e_2
    @d_2.a_2
    public static String provideKey() {
      // Keep this equal to NewsCategoryViewModel's full class name and to the string on
      // bindViewModel below.
      return "com.lanrerio.forbes.ui.news.category.NewsCategoryViewModel";
    }
  }

  @h_2
  @e_2(f_2.class)
  public abstract static class NewsCategoryViewModelBindingModule {
    private NewsCategoryViewModelBindingModule() {
    }

    /**
     * No body; it only declares that NewsCategoryViewModel is offered as a ViewModel.
     */
    @f.a_2
    @f.p.d_2
    @f.p.h_2("com.lanrerio.forbes.ui.news.category.NewsCategoryViewModel")
    @d_2
    public abstract ViewModel bindViewModel(NewsCategoryViewModel viewModel);
  }
}
