/*
 * Declares the Hilt entry point, installed in the activity component, that NewsDetailBaseActivity
 * casts its component to so it can inject NewsDetailActivity.
 */
package app.news.detail;

import com.lanrerio.forbes.ui.news.detail.NewsDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * Injects the members of {@link NewsDetailActivity}.
 */
@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = NewsDetailActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface NewsDetailActivityComponent {
  void inject(NewsDetailActivity activity);
}
