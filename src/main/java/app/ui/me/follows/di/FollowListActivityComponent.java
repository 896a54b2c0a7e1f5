/*
 * Hilt entry point installed on ActivityComponent, so the activity component implements inject for
 * FollowListActivity. OriginatingElement ties this interface to that activity.
 */
package app.ui.me.follows.di;

import com.lanrerio.forbes.ui.me.follows.FollowListActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The base activity casts its activity component to this interface to reach inject().
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = FollowListActivity.class
)
@GeneratedEntryPoint
public interface FollowListActivityComponent {
  void inject(FollowListActivity activity);
}
