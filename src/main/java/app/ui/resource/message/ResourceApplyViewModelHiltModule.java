/*
 * Registers ResourceApplyViewModel with Hilt in two parts. A binding in the view-model component
 * maps the class-name key to the view model. A provider in the activity-retained component adds
 * that same name to the key set. Both repeat one literal string, so changing only one leaves the
 * map and key set mismatched.
 */
package app.ui.resource.message;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.resource.message.ResourceApplyViewModel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = ResourceApplyViewModel.class)
public final class ResourceApplyViewModelHiltModule {
  private ResourceApplyViewModelHiltModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ResourceApplyViewModelBinding {
    private ResourceApplyViewModelBinding() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.lanrerio.forbes.ui.resource.message.ResourceApplyViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ResourceApplyViewModel viewModel);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ResourceApplyViewModelKey {
    private ResourceApplyViewModelKey() {
    }

    /**
     * ResourceApplyViewModelClassNameFactory also calls this method directly.
     */
    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "com.lanrerio.forbes.ui.resource.message.ResourceApplyViewModel";
    }
  }
}
