/*
 * Hilt entry point in the activity component. BaseMainActivity casts its component to this type
 * and calls inject on MainActivity.
 */
package app.main;

import com.lanrerio.forbes.ui.main.MainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = MainActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MainActivityComponent {
  void inject(MainActivity activity);
}
