/*
 * Registers FansListViewModel with Hilt in two places that must agree. FansListViewModelBinding
 * adds the view model to a map keyed by its class name in the view model component, and
 * FansListViewModelKey adds the same name to a key set in the activity-retained component. Hilt
 * uses the key set to recognise the view models it provides and the map to create them.
 */
package app.ui.me.fans.di;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.me.fans.FansListViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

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
    /**
     * Never instantiated; Dagger only reads the abstract bind method.
     */
    private FansListViewModelBinding() {}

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
    private FansListViewModelKey() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String key() {
      // Must equal the StringKey on bind exactly, or the name in the key set would find no entry
      // in the map.
      return "com.lanrerio.forbes.ui.me.fans.FansListViewModel";
    }
  }

  private FansListViewModelModule() {}
}
