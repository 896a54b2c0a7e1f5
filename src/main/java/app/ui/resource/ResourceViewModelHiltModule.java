/*
 * Registers ResourceViewModel with Hilt in two parts. One binding in the view-model component maps
 * the class-name key to the view model. One provider in the activity-retained component adds the
 * same name to the key set. Both repeat one literal string, so editing only one leaves the map and
 * key set out of step.
 */
package app.ui.resource;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.resource.ResourceViewModel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = ResourceViewModel.class)
public final class ResourceViewModelHiltModule {
  private ResourceViewModelHiltModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ResourceViewModelBinding {
    private ResourceViewModelBinding() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.lanrerio.forbes.ui.resource.ResourceViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ResourceViewModel viewModel);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ResourceViewModelKey {
    private ResourceViewModelKey() {
    }

    /**
     * ResourceViewModelClassNameFactory also calls this method directly.
     */
    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "com.lanrerio.forbes.ui.resource.ResourceViewModel";
    }
  }
}
