/*
 * Installed on ActivityComponent, so the activity component carries inject for UserHomeActivity;
 * OriginatingElement names that activity as its source.
 */
package app.ui.me.userhome.di;

import com.lanrerio.forbes.ui.me.userhome.UserHomeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = UserHomeActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface UserHomeActivityComponent {
  /**
   * Called at most once per activity, from injectOnce in its base class.
   */
  void inject(UserHomeActivity activity);
}
