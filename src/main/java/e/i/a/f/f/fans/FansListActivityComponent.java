package e.i.a.f.f.fans;

import com.lanrerio.forbes.ui.me.fans.FansListActivity;

import f.m.InstallIn;
import f.m.f.i.ActivityComponent;
import f.m.g.OriginatingElement;
import f.m.i.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = FansListActivity.class
)
public interface FansListActivityComponent {
  /**
   * Entry point the activity casts its generated component to so that its fields can be filled.
   */
  void inject(FansListActivity fansListActivity);
}
