package app.ui.resource;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.resource.ResourceViewModel;

import f.h_2;
import f.i_2;
import f.m.e_2;
import f.m.f.i.f_2;
import f.m.f.j.e.d_2;

@f.m.g.a_2(topLevelClass = ResourceViewModel.class)
public final class ResourceViewModelHiltModule {
  /**
   * Never instantiated; only groups the nested binding and key classes.
   */
  private ResourceViewModelHiltModule() {
  }

  @h_2
  @e_2(f_2.class)
  public abstract static class ResourceViewModelBinding {
    private ResourceViewModelBinding() {
    }

    /**
     * Uses the same string as provideKey(); both spell the view model's full class name, so moving
     * or renaming it means updating both.
     */
    @f.a_2
    @f.p.d_2
    @f.p.h_2("com.lanrerio.forbes.ui.resource.ResourceViewModel")
    @d_2
    public abstract ViewModel binds(ResourceViewModel viewModel);
  }

  @h_2
  @e_2(f.m.f.i.b_2.class)
  public static final class ResourceViewModelKey {
    private ResourceViewModelKey() {
    }

    @i_2
    @f.p.e_2
    @d_2.a_2
    public static String provideKey() {
      return "com.lanrerio.forbes.ui.resource.ResourceViewModel";
    }
  }
}
