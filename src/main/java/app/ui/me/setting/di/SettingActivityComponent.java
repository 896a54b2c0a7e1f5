/*
 * Entry point, installed in the activity component, through which BaseSettingActivity.inject
 * passes a SettingActivity to have its fields filled.
 */
package app.ui.me.setting.di;

import com.lanrerio.forbes.ui.me.setting.SettingActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SettingActivity.class
)
@GeneratedEntryPoint
public interface SettingActivityComponent {
  void injectSettingActivity(SettingActivity activity);
}
