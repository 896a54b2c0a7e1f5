/*
 * Registers NewsDetailViewModel with Hilt's view-model support. The key module, in the
 * activity-retained component, adds the view model's class name to Hilt's key set. The binding
 * module, in the view-model component, binds NewsDetailViewModel into the view-model map under
 * that same name. The two strings must stay identical for the key to match its map entry.
 */
package app.news.detail;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.news.detail.NewsDetailViewModel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = NewsDetailViewModel.class)
public final class NewsDetailViewModelModule {
  /**
   * Private, so this outer class only holds the nested modules and cannot be instantiated.
   */
  private NewsDetailViewModelModule() {
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class NewsDetailViewModelKeyModule {
    private NewsDetailViewModelKeyModule() {
    }

    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must equal the StringKey on bindViewModel below, because Hilt matches the two by this
      // text.
      return "com.lanrerio.forbes.ui.news.detail.NewsDetailViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class NewsDetailViewModelBindingModule {
    private NewsDetailViewModelBindingModule() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.lanrerio.forbes.ui.news.detail.NewsDetailViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(NewsDetailViewModel viewModel);
  }
}
