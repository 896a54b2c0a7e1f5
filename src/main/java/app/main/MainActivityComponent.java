package app.main;

import com.lanrerio.forbes.ui.main.MainActivity;

import f.m.e_2;
import f.m.f.i.a_2;

@e_2(a_2.class)
@f.m.g.a_2(topLevelClass = MainActivity.class)
@f.m.i.e_2
public interface MainActivityComponent {
  /**
   * Called once per activity by injectIfNecessary in BaseMainActivity.
   */
  void inject(MainActivity activity);
}
