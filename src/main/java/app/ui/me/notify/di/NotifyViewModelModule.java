/*
 * Registers NotifyViewModel with Hilt in two places. Its class name goes into the key set in the
 * activity-retained component. The view model itself is bound into the string-keyed view model map
 * in the view-model component. Hilt's view model factory uses the key set to decide which classes
 * it may build and uses the map to get the instance.
 */
package app.ui.me.notify.di;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.me.notify.NotifyViewModel;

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
    topLevelClass = NotifyViewModel.class
)
public final class NotifyViewModelModule {
  private NotifyViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class NotifyViewModelKeyModule {
    private NotifyViewModelKeyModule() {
    }

    /**
     * This string must match the map key on bindViewModel exactly, or the view model cannot be
     * found.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return "com.lanrerio.forbes.ui.me.notify.NotifyViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class NotifyViewModelBindings {
    private NotifyViewModelBindings() {
    }

    /**
     * Binds exposes the NotifyViewModel that the component already knows how to build as a
     * ViewModel, so no method body is needed.
     */
    @Binds
    @IntoMap
    @StringKey("com.lanrerio.forbes.ui.me.notify.NotifyViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(NotifyViewModel viewModel);
  }
}
