package app.main;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.main.MainViewModel;

import f.h_2;
import f.m.e_2;
import f.m.f.i.f_2;
import f.m.f.j.e.d_2;

@f.m.g.a_2(topLevelClass = MainViewModel.class)
public final class MainViewModelModule {
  private MainViewModelModule() {}

  @h_2
  @e_2(f_2.class)
  public abstract static class MainViewModelBindsModule {
    private MainViewModelBindsModule() {}

    /**
     * Same string that provideMainViewModelKey returns below.
     */
    @f.a_2
    @f.p.d_2
    @f.p.h_2("com.lanrerio.forbes.ui.main.MainViewModel")
    @d_2
    public abstract ViewModel bind(MainViewModel viewModel);
  }

  @h_2
  @e_2(f.m.f.i.b_2.class)
  public static final class MainViewModelKeyModule {
    private MainViewModelKeyModule() {}

    @f.i_2
    @f.p.e_2
    @d_2.a_2
    public static String provideMainViewModelKey() {
      // A literal, not MainViewModel.class.getName(), so a rename or package move leaves it stale.
      return "com.lanrerio.forbes.ui.main.MainViewModel";
    }
  }
}
