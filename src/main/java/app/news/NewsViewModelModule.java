/*
 * Registers NewsViewModel with Hilt's ViewModel support. The key module adds the class name to a
 * string set in the activity-retained component, so Hilt's factory knows it owns this ViewModel.
 * The binding module maps that same name to the instance inside the ViewModel component. The two
 * strings have to match exactly for the lookup to work.
 */
package app.news;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.news.NewsViewModel;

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

@OriginatingElement(topLevelClass = NewsViewModel.class)
public final class NewsViewModelModule {
  private NewsViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static final class NewsViewModelKey {
    private NewsViewModelKey() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      return "com.lanrerio.forbes.ui.news.NewsViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public abstract static class NewsViewModelBindingModule {
    private NewsViewModelBindingModule() {
    }

    // @Binds adds no construction code. The map entry exposes the existing NewsViewModel binding
    // as a ViewModel.
    @Binds
    @IntoMap
    @StringKey("com.lanrerio.forbes.ui.news.NewsViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(NewsViewModel viewModel);
  }
}
