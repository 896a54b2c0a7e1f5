/*
 * Registers NewsListViewModel with Hilt's ViewModel support. NewsListViewModelKey puts the class
 * name into a string set in the activity-retained component, which tells Hilt's factory that it
 * creates this ViewModel. The binding module maps the same string to the instance in the ViewModel
 * component, where the factory looks it up. Both strings must be identical for creation to
 * succeed.
 */
package app.news;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.news.NewsListViewModel;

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

@OriginatingElement(topLevelClass = NewsListViewModel.class)
public final class NewsListViewModelModule {
  private NewsListViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static final class NewsListViewModelKey {
    private NewsListViewModelKey() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      return "com.lanrerio.forbes.ui.news.NewsListViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public abstract static class NewsListViewModelBindingModule {
    private NewsListViewModelBindingModule() {
    }

    // @Binds generates no construction code. The map entry reuses the component's
    // NewsListViewModel binding under the ViewModel type.
    @Binds
    @IntoMap
    @StringKey("com.lanrerio.forbes.ui.news.NewsListViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(NewsListViewModel viewModel);
  }
}
