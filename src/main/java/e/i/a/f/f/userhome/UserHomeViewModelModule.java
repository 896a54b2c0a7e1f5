package e.i.a.f.f.userhome;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.me.userhome.UserHomeViewModel;

import f.h_2;
import f.i_2;
import f.m.e_2;
import f.m.f.i.f_2;
import f.m.f.j.e.d_2;

@f.m.g.a_2(
    topLevelClass = UserHomeViewModel.class
)
public final class UserHomeViewModelModule {
  /**
   * Holds only nested types; the private constructor keeps it from being instantiated.
   */
  private UserHomeViewModelModule() {
  }

  @h_2
  @e_2(f.m.f.i.b_2.class)
  public static final class UserHomeViewModelKey {
    private UserHomeViewModelKey() {
    }

    @i_2
    @f.p.e_2
    @d_2.a_2
    public static String keyName() {
      // Must stay equal to the string on bindViewModel below, since both name the same view model.
      return "com.lanrerio.forbes.ui.me.userhome.UserHomeViewModel";
    }
  }

  @h_2
  @e_2(f_2.class)
  public abstract static class UserHomeViewModelBinding {
    private UserHomeViewModelBinding() {
    }

    @f.a_2
    @f.p.d_2
    @f.p.h_2("com.lanrerio.forbes.ui.me.userhome.UserHomeViewModel")
    @d_2
    public abstract ViewModel bindViewModel(UserHomeViewModel viewModel);
  }
}
