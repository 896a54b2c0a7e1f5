/*
 * Declares the entry point, installed in Hilt's activity component, that WebViewActivityBase casts
 * its component to when it injects a WebViewActivity.
 */
package app.web.bridge;

import com.lanrerio.forbes.ui.web.WebViewActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WebViewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WebViewActivityComponent {
  void inject(WebViewActivity webViewActivity);
}
