/*
 * Registers MainViewModel with Hilt in two parts. The binds module places the view model in the
 * view model component's map under its class-name key. The key module adds that same string to the
 * key set in the activity-retained component. The literal appears in both places, so it must be
 * changed in both or the map key and the set entry will no longer match.
 */
package app.main;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.main.MainViewModel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = MainViewModel.class)
public final class MainViewModelModule {
  private MainViewModelModule() {}

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class MainViewModelBindsModule {
    private MainViewModelBindsModule() {}

    /**
     * Binds maps the MainViewModel instance to ViewModel without a method body, and IntoMap stores
     * it under the StringKey below.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.lanrerio.forbes.ui.main.MainViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(MainViewModel viewModel);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class MainViewModelKeyModule {
    private MainViewModelKeyModule() {}

    @dagger.Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideMainViewModelKey() {
      // Must match the StringKey on bind exactly.
      return "com.lanrerio.forbes.ui.main.MainViewModel";
    }
  }
}
