/*
 * Entry point, installed in the activity component, through which BaseNewsHistoryActivity.inject
 * passes a NewsHistoryActivity to have its fields filled.
 */
package app.ui.me.setting.di;

import com.lanrerio.forbes.ui.me.setting.NewsHistoryActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = NewsHistoryActivity.class
)
@GeneratedEntryPoint
public interface NewsHistoryActivityComponent {
  void injectNewsHistoryActivity(NewsHistoryActivity activity);
}
