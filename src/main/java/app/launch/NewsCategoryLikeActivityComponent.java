/*
 * Hilt entry point in the activity component. BaseNewsCategoryLikeActivity casts its component to
 * this type and calls inject to fill NewsCategoryLikeActivity's fields.
 */
package app.launch;

import com.lanrerio.forbes.ui.launch.NewsCategoryLikeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = NewsCategoryLikeActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface NewsCategoryLikeActivityComponent {
  void inject(NewsCategoryLikeActivity activity);
}
