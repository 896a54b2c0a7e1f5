/*
 * Entry point installed on ActivityComponent for BindPhoneActivity, so that component implements
 * inject; OriginatingElement ties it to the activity.
 */
package app.ui.verify;

import com.lanrerio.forbes.ui.me.userinfo.BindPhoneActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = BindPhoneActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface BindPhoneActivityComponent {
  /**
   * Called at most once per activity, from injectOnce in its base class.
   */
  void inject(BindPhoneActivity activity);
}
