/*
 * Registers RecommendViewModel with Hilt in two places: in the ViewModel component it is bound
 * into the ViewModel map under its class name, and in the activity-retained component that same
 * name is added to the key set. Hilt uses the set to tell which ViewModels it creates and the map
 * to create them, so both strings must name the same class.
 */
package app.ui.me.recommend.di;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.me.recommend.RecommendViewModel;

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

@OriginatingElement(
    topLevelClass = RecommendViewModel.class
)
public final class RecommendViewModelModule {
  /**
   * A namespace for the two nested modules only, so it cannot be instantiated.
   */
  private RecommendViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class RecommendViewModelBinding {
    private RecommendViewModelBinding() {
    }

    @Binds
    @IntoMap
    @StringKey("com.lanrerio.forbes.ui.me.recommend.RecommendViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(RecommendViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class RecommendViewModelKeys {
    private RecommendViewModelKeys() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must be the same string as the @StringKey in RecommendViewModelBinding.
      return "com.lanrerio.forbes.ui.me.recommend.RecommendViewModel";
    }
  }
}
