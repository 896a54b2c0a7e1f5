/*
 * Entry point on ActivityComponent whose injectActivity fills the injected members of
 * ResourcePublishActivity; installing it makes the activity component implement that method.
 */
package app.ui.publish;

import com.lanrerio.forbes.ui.resource.publish.ResourcePublishActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The base activity casts its component to this interface to call injectActivity.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ResourcePublishActivity.class)
@GeneratedEntryPoint
public interface ResourcePublishActivityComponent {
  void injectActivity(ResourcePublishActivity activity);
}
