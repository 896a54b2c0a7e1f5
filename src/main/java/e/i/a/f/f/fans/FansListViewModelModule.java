package e.i.a.f.f.fans;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.me.fans.FansListViewModel;

import f.Binds;
import f.Module;
import f.Provides;
import f.m.InstallIn;
import f.m.f.i.ActivityRetainedComponent;
import f.m.f.i.ViewModelComponent;
import f.m.f.j.e.HiltViewModelMap;
import f.m.g.OriginatingElement;
import app.annotations.IntoMap;
import app.annotations.IntoSet;
import app.annotations.StringKey;

/**
 * Holds the modules that bind the ViewModel class and provide its key.
 */
@OriginatingElement(topLevelClass = FansListViewModel.class)
public final class FansListViewModelModule {
  /**
   * Module to bind the ViewModel class.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class FansListViewModelBinding {
    private FansListViewModelBinding() {}

    /**
     * Puts the view model into the map under its class-name string. This key is kept identical to
     * the string key() returns below.
     */
    @Binds
    @IntoMap
    @StringKey("com.lanrerio.forbes.ui.me.fans.FansListViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(FansListViewModel viewModel);
  }

  /**
   * Module to provide the ViewModel key value.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class FansListViewModelKey {
    /**
     * Private constructor: only the static provider is used, and no instance is ever made.
     */
    private FansListViewModelKey() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String key() {
      // Same string as the map key above. Changing one without the other breaks the match between
      // the key set and the map.
      return "com.lanrerio.forbes.ui.me.fans.FansListViewModel";
    }
  }

  private FansListViewModelModule() {}
}
