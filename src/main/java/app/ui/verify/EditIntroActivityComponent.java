/*
 * Installed on ActivityComponent, which gives the activity component inject for EditIntroActivity;
 * OriginatingElement links the two.
 */
package app.ui.verify;

import com.lanrerio.forbes.ui.me.userinfo.EditIntroActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = EditIntroActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface EditIntroActivityComponent {
  /**
   * Called at most once per activity, from injectOnce in its base class.
   */
  void inject(EditIntroActivity activity);
}
