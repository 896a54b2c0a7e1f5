/*
 * Declares the Hilt entry point, installed in the activity component, through which the base
 * search activity injects the search activity after casting its component to this type.
 */
package app.forbes.ui.search;

import com.lanrerio.forbes.ui.forbeslist.search.ForbesSearchActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that injects {@link ForbesSearchActivity}.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ForbesSearchActivity.class
)
@GeneratedEntryPoint
public interface ForbesSearchActivityComponent {
  void inject(ForbesSearchActivity activity);
}
