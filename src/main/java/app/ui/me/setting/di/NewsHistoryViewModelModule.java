/*
 * Registers NewsHistoryViewModel with Hilt. In the ViewModel component the class is bound into the
 * ViewModel map under its class name, and in the activity-retained component that name is added to
 * the key set. Hilt checks the set to decide which ViewModels it creates and uses the map to
 * create them, so the two strings must match exactly.
 */
package app.ui.me.setting.di;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.me.setting.NewsHistoryViewModel;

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
    topLevelClass = NewsHistoryViewModel.class
)
public final class NewsHistoryViewModelModule {
  /**
   * A namespace for the nested modules only, so it cannot be instantiated.
   */
  private NewsHistoryViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class NewsHistoryViewModelBinding {
    private NewsHistoryViewModelBinding() {
    }

    @Binds
    @IntoMap
    @StringKey("com.lanrerio.forbes.ui.me.setting.NewsHistoryViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(NewsHistoryViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class NewsHistoryViewModelKeys {
    private NewsHistoryViewModelKeys() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must match the @StringKey string in NewsHistoryViewModelBinding character for character.
      return "com.lanrerio.forbes.ui.me.setting.NewsHistoryViewModel";
    }
  }
}
