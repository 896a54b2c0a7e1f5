/*
 * Installed on ActivityComponent so the activity component implements inject for UserInfoActivity;
 * OriginatingElement names that activity.
 */
package app.ui.verify;

import com.lanrerio.forbes.ui.me.userinfo.UserInfoActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = UserInfoActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface UserInfoActivityComponent {
  /**
   * Called at most once per activity, from injectOnce in its base class.
   */
  void inject(UserInfoActivity activity);
}
