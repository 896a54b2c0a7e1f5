/*
 * Hilt entry point in the activity component. BaseLoginActivity casts its component to this type
 * and calls inject on LoginActivity.
 */
package app.login;

import com.lanrerio.forbes.ui.login.LoginActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = LoginActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface LoginActivityComponent {
  void inject(LoginActivity activity);
}
