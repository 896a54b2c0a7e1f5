/*
 * Hilt entry point on ActivityComponent that makes the activity component implement inject for
 * EditNickNameActivity, tied to it by OriginatingElement.
 */
package app.ui.verify;

import com.lanrerio.forbes.ui.me.userinfo.EditNickNameActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = EditNickNameActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface EditNickNameActivityComponent {
  /**
   * Called at most once per activity, from injectOnce in its base class.
   */
  void inject(EditNickNameActivity activity);
}
