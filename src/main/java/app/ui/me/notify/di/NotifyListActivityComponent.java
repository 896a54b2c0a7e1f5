/*
 * Installed on ActivityComponent, which makes the activity component provide inject for
 * NotifyListActivity; OriginatingElement links the interface to that activity class.
 */
package app.ui.me.notify.di;

import com.lanrerio.forbes.ui.me.notify.NotifyListActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The base activity casts its activity component to this interface to reach inject().
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = NotifyListActivity.class
)
@GeneratedEntryPoint
public interface NotifyListActivityComponent {
  void inject(NotifyListActivity activity);
}
