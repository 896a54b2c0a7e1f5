/*
 * Registers NewsSearchViewModel with Hilt's view model lookup under its fully qualified class
 * name, in two places. NewsSearchViewModelKey adds the name to a key set in the activity-retained
 * component. ViewModelBindings puts the view model into a string-keyed map in the view model
 * component. Both strings must stay equal. The private constructors stop anyone from instantiating
 * these holders.
 */
package app.news.search;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.news.search.NewsSearchViewModel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = NewsSearchViewModel.class)
public final class NewsSearchViewModelModule {

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class NewsSearchViewModelKey {
    private NewsSearchViewModelKey() {}

    /** Returns a {@link String} representation to be used as a unique key for a ViewModel. */
    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String key() {
      // Must match the StringKey on bindViewModel below character for character.
      return "com.lanrerio.forbes.ui.news.search.NewsSearchViewModel";
    }
  }

  // 以类名为键绑定 NewsSearchViewModel
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindings {
    private ViewModelBindings() {}

    /**
     * A binds method, not a provides method: the map entry reuses whatever binding constructs
     * NewsSearchViewModel and exposes it as the base ViewModel type.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.lanrerio.forbes.ui.news.search.NewsSearchViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(NewsSearchViewModel viewModel);
  }

  private NewsSearchViewModelModule() {}
}
