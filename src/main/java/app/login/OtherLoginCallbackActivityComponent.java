/*
 * Hilt entry point in the activity component. BaseOtherLoginCallbackActivity casts its component
 * to this type and calls inject to fill OtherLoginCallbackActivity's fields.
 */
package app.login;

import com.lanrerio.forbes.ui.login.OtherLoginCallbackActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = OtherLoginCallbackActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface OtherLoginCallbackActivityComponent {
  void inject(OtherLoginCallbackActivity activity);
}
