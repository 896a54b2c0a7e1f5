/*
 * Hilt entry point on ActivityComponent that gives the activity component an injectActivity method
 * for ResourceSearchActivity, linked to it by OriginatingElement.
 */
package app.ui.resource.search;

import com.lanrerio.forbes.ui.resource.search.ResourceSearchActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The base activity casts its component to this interface to call injectActivity.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ResourceSearchActivity.class)
@GeneratedEntryPoint
public interface ResourceSearchActivityComponent {
  void injectActivity(ResourceSearchActivity activity);
}
