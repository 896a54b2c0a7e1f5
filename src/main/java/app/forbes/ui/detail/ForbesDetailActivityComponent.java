/*
 * Declares the Hilt entry point, installed in the activity component, through which the base
 * detail activity injects the detail activity's fields after casting its component to this type.
 */
package app.forbes.ui.detail;

import com.lanrerio.forbes.ui.forbeslist.detail.ForbesDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that injects {@link ForbesDetailActivity}.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ForbesDetailActivity.class
)
@GeneratedEntryPoint
public interface ForbesDetailActivityComponent {
  void inject(ForbesDetailActivity activity);
}
