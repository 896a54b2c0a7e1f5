/*
 * Installed on ActivityComponent, so the activity component implements injectActivity for
 * ResourceDetailActivity; OriginatingElement ties this interface to that activity class.
 */
package app.ui.resource.detail;

import com.lanrerio.forbes.ui.resource.detail.ResourceDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The base activity casts its component to this interface to call injectActivity.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ResourceDetailActivity.class)
@GeneratedEntryPoint
public interface ResourceDetailActivityComponent {
  void injectActivity(ResourceDetailActivity activity);
}
