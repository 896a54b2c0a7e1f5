/*
 * Registers ResourceListViewModel with Hilt's view-model lookup through two nested modules.
 * ViewModelBindingModule, in the view-model component, binds the class into a string-keyed map of
 * ViewModel instances. ViewModelKeyModule, in the activity-retained component, adds the same
 * string to a key set. The map key and the set entry are the same string literal, which pairs
 * them.
 */
package app.resource.di;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.resource.manager.ResourceListViewModel;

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

@OriginatingElement(
    topLevelClass = ResourceListViewModel.class
)
public final class ResourceListViewModelHiltModule {
  /**
   * Private constructor: the outer class only holds the two modules.
   */
  private ResourceListViewModelHiltModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    /**
     * As a Binds method it has no body; the component returns its ResourceListViewModel binding
     * when this map entry is requested.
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
     * Returns a constant, so every call gives the same key; ViewModelKeyProvider calls it to
     * supply the set entry.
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
