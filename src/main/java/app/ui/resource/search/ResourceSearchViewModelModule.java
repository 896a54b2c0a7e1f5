/*
 * Registers ResourceSearchViewModel in two parts. The binding module, installed in the ViewModel
 * component, maps the class-name string to the view model as a ViewModel. The key module,
 * installed in the activity-retained component, adds that same string to the key set. Both parts
 * repeat the literal, so renaming the view model class means editing both.
 */
package app.ui.resource.search;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.resource.search.ResourceSearchViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Binds {@link com.lanrerio.forbes.ui.resource.search.ResourceSearchViewModel} into the Hilt
 * ViewModel map and contributes its key to the set of ViewModel keys.
 */
@OriginatingElement(topLevelClass = ResourceSearchViewModel.class)
public final class ResourceSearchViewModelModule {
  /**
   * Never instantiated; the outer class only groups the two nested modules.
   */
  private ResourceSearchViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ResourceSearchViewModelBinding {
    private ResourceSearchViewModelBinding() {
    }

    @Binds
    @IntoMap
    @StringKey("com.lanrerio.forbes.ui.resource.search.ResourceSearchViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(
        ResourceSearchViewModel viewModel
    );

  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ResourceSearchViewModelKey {
    private ResourceSearchViewModelKey() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String keyName() {
      // Same literal as the map key above; ResourceSearchKeyFactory reads it through this method.
      return "com.lanrerio.forbes.ui.resource.search.ResourceSearchViewModel";
    }
  }
}
