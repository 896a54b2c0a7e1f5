/*
 * Registers LoginViewModel with Hilt in two parts. The binds module puts the view model into the
 * view model component's map under its class-name key. The key module adds the same string to the
 * key set in the activity-retained component. Both places repeat the literal, so the two strings
 * must be changed together or the map key and the set entry will differ.
 */
package app.login;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.login.LoginViewModel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = LoginViewModel.class)
public final class LoginViewModelModule {
  private LoginViewModelModule() {}

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class LoginViewModelBindsModule {
    private LoginViewModelBindsModule() {}

    /**
     * Binds maps the LoginViewModel instance to ViewModel without a method body, and IntoMap
     * places it in the map under the StringKey below.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.lanrerio.forbes.ui.login.LoginViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(LoginViewModel viewModel);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class LoginViewModelKeyModule {
    private LoginViewModelKeyModule() {}

    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideLoginViewModelKey() {
      // Must match the StringKey on bind exactly.
      return "com.lanrerio.forbes.ui.login.LoginViewModel";
    }
  }
}
