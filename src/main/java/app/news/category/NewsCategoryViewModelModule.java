/*
 * Registers NewsCategoryViewModel with Hilt's view-model support in two modules. The key module,
 * installed in the activity-retained component, adds the view model's class name to Hilt's key
 * set. The binding module, installed in the view-model component, maps that same name to a
 * NewsCategoryViewModel. The two strings are identical, and a change to one must be made to the
 * other or the key will not find its map entry.
 */
package app.news.category;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.news.category.NewsCategoryViewModel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = NewsCategoryViewModel.class)
public final class NewsCategoryViewModelModule {
  /**
   * The private constructor means this outer class only groups the two nested modules and cannot
   * be instantiated.
   */
  private NewsCategoryViewModelModule() {
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class NewsCategoryViewModelKeyModule {
    private NewsCategoryViewModelKeyModule() {
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // The returned value matches the StringKey of bindViewModel below character for character.
      return "com.lanrerio.forbes.ui.news.category.NewsCategoryViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class NewsCategoryViewModelBindingModule {
    private NewsCategoryViewModelBindingModule() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.lanrerio.forbes.ui.news.category.NewsCategoryViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(NewsCategoryViewModel viewModel);
  }
}
