/*
 * Registers UserHomeViewModel with Hilt's view-model support in two halves. UserHomeViewModelKey
 * adds its class name to the key set in the activity-retained component. UserHomeViewModelBinding
 * maps that same name to an instance in the view-model component.
 */
package app.ui.me.userhome.di;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.me.userhome.UserHomeViewModel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = UserHomeViewModel.class
)
public final class UserHomeViewModelModule {
  private UserHomeViewModelModule() {
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class UserHomeViewModelKey {
    private UserHomeViewModelKey() {
    }

    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String keyName() {
      // Must stay identical to the StringKey on bindViewModel, because the key-set entry and the
      // map entry are paired only by this string.
      return "com.lanrerio.forbes.ui.me.userhome.UserHomeViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class UserHomeViewModelBinding {
    private UserHomeViewModelBinding() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.lanrerio.forbes.ui.me.userhome.UserHomeViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(UserHomeViewModel viewModel);
  }
}
