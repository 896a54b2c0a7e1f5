/*
 * Registers ForbesListViewModel with Hilt in two parts. A binding module, installed in the view
 * model component, adds the view model to the ViewModel map under a string key. A key module,
 * installed in the activity-retained component, adds the same string to the key set. Both use
 * identical strings, so the key set names exactly the entry the map holds.
 */
package forbes.ui.forbeslist.di;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.forbeslist.ForbesListViewModel;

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
    topLevelClass = ForbesListViewModel.class
)
public final class ForbesListViewModelModule {

  /**
   * Private and empty, since the class only groups the nested modules.
   */
  private ForbesListViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ForbesListViewModelBinding {

    /**
     * No body runs here. The injected ForbesListViewModel is exposed as a ViewModel and stored in
     * the map under the string key.
     */
    @Binds
    @IntoMap
    @StringKey("com.lanrerio.forbes.ui.forbeslist.ForbesListViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindForbesListViewModel(
        com.lanrerio.forbes.ui.forbeslist.ForbesListViewModel viewModel);

    private ForbesListViewModelBinding() {
    }
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ForbesListViewModelKey {

    /**
     * Contributes one element to the key set. Changing this string without changing the StringKey
     * above would leave the two out of step.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String className() {
      return "com.lanrerio.forbes.ui.forbeslist.ForbesListViewModel";
    }

    private ForbesListViewModelKey() {
    }
  }
}
