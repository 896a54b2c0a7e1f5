package app.ui.resource.message;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.resource.message.ResourceApplyViewModel;

import f.h_2;
import f.i_2;
import f.m.e_2;
import f.m.f.i.f_2;
import f.m.f.j.e.d_2;

@f.m.g.a_2(topLevelClass = ResourceApplyViewModel.class)
public final class ResourceApplyViewModelHiltModule {
  /**
   * Never instantiated; only groups the nested binding and key classes.
   */
  private ResourceApplyViewModelHiltModule() {
  }

  @h_2
  @e_2(f_2.class)
  public abstract static class ResourceApplyViewModelBinding {
    private ResourceApplyViewModelBinding() {
    }

    /**
     * Uses the same string as provideKey(); both spell the view model's full class name, so moving
     * or renaming it means updating both.
     */
    @f.a_2
    @f.p.d_2
    @f.p.h_2("com.lanrerio.forbes.ui.resource.message.ResourceApplyViewModel")
    @d_2
    public abstract ViewModel binds(ResourceApplyViewModel viewModel);
  }

  @h_2
  @e_2(f.m.f.i.b_2.class)
  public static final class ResourceApplyViewModelKey {
    private ResourceApplyViewModelKey() {
    }

    @i_2
    @f.p.e_2
    @d_2.a_2
    public static String provideKey() {
      return "com.lanrerio.forbes.ui.resource.message.ResourceApplyViewModel";
    }
  }
}
