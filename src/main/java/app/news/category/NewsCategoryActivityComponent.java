/*
 * Declares the Hilt entry point, installed in the activity component, that
 * NewsCategoryBaseActivity casts its component to so it can fill NewsCategoryActivity's injected
 * fields.
 */
package app.news.category;

import com.lanrerio.forbes.ui.news.category.NewsCategoryActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * Injects the members of {@link NewsCategoryActivity}.
 */
@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = NewsCategoryActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface NewsCategoryActivityComponent {
  void inject(NewsCategoryActivity activity);
}
