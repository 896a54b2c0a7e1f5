package app.web.bridge;

import com.lanrerio.forbes.ui.web.WebViewActivity;

import f.m.InstallIn;
import f.m.f.i.ActivityComponent;
import f.m.g.OriginatingElement;
import f.m.i.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WebViewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WebViewActivityComponent {
  void inject(WebViewActivity webViewActivity);
}
