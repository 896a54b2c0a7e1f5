/*
 * Entry point on ActivityComponent for MyHomeActivity; installing it makes that component
 * implement inject, and OriginatingElement links it to the activity.
 */
package app.ui.me.userhome.di;

import com.lanrerio.forbes.ui.me.userhome.MyHomeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = MyHomeActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MyHomeActivityComponent {
  /**
   * Called at most once per activity, from injectOnce in its base class.
   */
  void inject(MyHomeActivity activity);
}
