/*
 * Entry point installed in the activity component; ResourceMessageActivityBase.inject() casts the
 * activity's generated component to this type and calls injectResourceMessageActivity once.
 */
package app.ui.resource.message;

import com.lanrerio.forbes.ui.resource.message.ResourceMessageActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ResourceMessageActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ResourceMessageActivityComponent {
    void injectResourceMessageActivity(ResourceMessageActivity activity);
}
