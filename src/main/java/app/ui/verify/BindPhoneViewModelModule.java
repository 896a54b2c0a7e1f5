/*
 * Registers BindPhoneViewModel with Hilt's view-model support. BindPhoneViewModelKey contributes
 * its class name to the key set in the activity-retained component. BindPhoneViewModelBinding puts
 * the view model into the map under that same name in the view-model component.
 */
package app.ui.verify;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.me.userinfo.BindPhoneViewModel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = BindPhoneViewModel.class
)
public final class BindPhoneViewModelModule {
  private BindPhoneViewModelModule() {
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class BindPhoneViewModelKey {
    private BindPhoneViewModelKey() {
    }

    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String keyName() {
      // Must equal the StringKey on bindViewModel exactly, since the set entry and the map entry
      // are matched by this string.
      return "com.lanrerio.forbes.ui.me.userinfo.BindPhoneViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindPhoneViewModelBinding {
    private BindPhoneViewModelBinding() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.lanrerio.forbes.ui.me.userinfo.BindPhoneViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(BindPhoneViewModel viewModel);
  }
}
