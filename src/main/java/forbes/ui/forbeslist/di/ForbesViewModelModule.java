/*
 * Registers ForbesViewModel with Hilt in two pieces. A binding module in the view model component
 * places the view model into the ViewModel map under a string key. A key module in the
 * activity-retained component adds that same string to the key set. Because the strings are
 * identical, the key set names exactly the entry the map holds.
 */
package forbes.ui.forbeslist.di;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.forbeslist.ForbesViewModel;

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
    topLevelClass = ForbesViewModel.class
)
public final class ForbesViewModelModule {

  /**
   * Never instantiated; the class only holds the nested modules.
   */
  private ForbesViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ForbesViewModelBinding {

    /**
     * Abstract with no body. The injected ForbesViewModel is stored in the map as a ViewModel
     * under this string key.
     */
    @Binds
    @IntoMap
    @StringKey("com.lanrerio.forbes.ui.forbeslist.ForbesViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindForbesViewModel(
        com.lanrerio.forbes.ui.forbeslist.ForbesViewModel viewModel);

    private ForbesViewModelBinding() {
    }
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ForbesViewModelKey {

    /**
     * Adds one key to the set. It has to stay equal to the StringKey above for the two
     * registrations to agree.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String className() {
      return "com.lanrerio.forbes.ui.forbeslist.ForbesViewModel";
    }

    private ForbesViewModelKey() {
    }
  }
}
