package app.login;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.login.LoginViewModel;

import f.h_2;
import f.i_2;
import f.m.e_2;
import f.m.f.i.f_2;
import f.m.f.j.e.d_2;

@f.m.g.a_2(topLevelClass = LoginViewModel.class)
public final class LoginViewModelModule {
  private LoginViewModelModule() {}

  @h_2
  @e_2(f_2.class)
  public abstract static class LoginViewModelBindsModule {
    private LoginViewModelBindsModule() {}

    /**
     * Same string that provideLoginViewModelKey returns below.
     */
    @f.a_2
    @f.p.d_2
    @f.p.h_2("com.lanrerio.forbes.ui.login.LoginViewModel")
    @d_2
    public abstract ViewModel bind(LoginViewModel viewModel);
  }

  @h_2
  @e_2(f.m.f.i.b_2.class)
  public static final class LoginViewModelKeyModule {
    private LoginViewModelKeyModule() {}

    @i_2
    @f.p.e_2
    @d_2.a_2
    public static String provideLoginViewModelKey() {
      // A literal, not LoginViewModel.class.getName(), so a rename or package move leaves it
      // stale.
      return "com.lanrerio.forbes.ui.login.LoginViewModel";
    }
  }
}
