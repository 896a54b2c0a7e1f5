package app.resource.di;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.resource.manager.ResourceListViewModel;

import f.Binds;
import f.Module;
import f.Provides;
import f.m.InstallIn;
import f.m.f.i.ActivityRetainedComponent;
import f.m.f.i.ViewModelComponent;
import f.m.f.j.e.HiltViewModelMap;
import f.m.g.OriginatingElement;
import app.annotations.IntoMap;
import app.annotations.IntoSet;
import app.annotations.StringKey;

@OriginatingElement(
    topLevelClass = ResourceListViewModel.class
)
public final class ResourceListViewModelHiltModule {
  private ResourceListViewModelHiltModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    /**
     * Keep this key identical to the string returned by viewModelKey; both name the same view
     * model class.
     */
    @Binds
    @IntoMap
    @StringKey("com.lanrerio.forbes.ui.resource.manager.ResourceListViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ResourceListViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    /**
     * Adds this view model's key to the key set in the activity-retained component.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String viewModelKey(
        ) {
      return "com.lanrerio.forbes.ui.resource.manager.ResourceListViewModel";
    }

    private ViewModelKeyModule() {
    }
  }
}
