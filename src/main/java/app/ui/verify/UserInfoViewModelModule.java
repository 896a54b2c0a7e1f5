/*
 * Registers UserInfoViewModel with Hilt's view-model support. UserInfoViewModelKey adds its class
 * name to the key set in the activity-retained component. UserInfoViewModelBinding maps that same
 * name to the view model in the view-model component.
 */
package app.ui.verify;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.me.userinfo.UserInfoViewModel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = UserInfoViewModel.class
)
public final class UserInfoViewModelModule {
  private UserInfoViewModelModule() {
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class UserInfoViewModelKey {
    private UserInfoViewModelKey() {
    }

    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String keyName() {
      // Must stay identical to the StringKey on bindViewModel, because the two entries are linked
      // only by this string.
      return "com.lanrerio.forbes.ui.me.userinfo.UserInfoViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class UserInfoViewModelBinding {
    private UserInfoViewModelBinding() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.lanrerio.forbes.ui.me.userinfo.UserInfoViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(UserInfoViewModel viewModel);
  }
}
