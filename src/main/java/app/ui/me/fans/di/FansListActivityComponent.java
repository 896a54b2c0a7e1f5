/*
 * Entry point in the activity component through which HiltActivity.inject fills the fields of a
 * FansListActivity; inject casts the generatedComponent result to this interface first.
 */
package app.ui.me.fans.di;

import com.lanrerio.forbes.ui.me.fans.FansListActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = FansListActivity.class
)
public interface FansListActivityComponent {
  void inject(FansListActivity fansListActivity);
}
