/*
 * Registers the detail view model with Hilt in two parts. The key module, installed in the
 * activity-retained component, adds the class-name string to Hilt's view model key set. The
 * binding module, installed in the view model component, puts the view model into Hilt's map under
 * the same literal string. A lookup by the key therefore finds that map entry.
 */
package app.forbes.ui.detail;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.forbeslist.detail.ForbesDetailViewModel;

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
 * Modules for binding {@link ForbesDetailViewModel}.
 */
@OriginatingElement(
    topLevelClass = ForbesDetailViewModel.class
)
public final class ForbesDetailViewModelModule {
  /**
   * Private constructor: the outer class only groups the two modules.
   */
  private ForbesDetailViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ForbesDetailViewModelKey {
    private ForbesDetailViewModelKey() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String key() {
      return "com.lanrerio.forbes.ui.forbeslist.detail.ForbesDetailViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ForbesDetailViewModelBinding {
    private ForbesDetailViewModelBinding() {
    }

    @Binds
    @IntoMap
    @StringKey("com.lanrerio.forbes.ui.forbeslist.detail.ForbesDetailViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(ForbesDetailViewModel viewModel);
  }
}
