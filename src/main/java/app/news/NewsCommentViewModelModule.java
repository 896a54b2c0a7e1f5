package app.news;

import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.ui.news.NewsCommentViewModel;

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
 * Registers NewsCommentViewModel with Hilt's ViewModel support in two parts. The key module adds
 * the class name to a string set in the activity-retained component, and Hilt's factory consults
 * that set to decide it owns this ViewModel. The binding module maps the same name to the instance
 * in the ViewModel component, where the instance is looked up at creation time. The two strings
 * must match exactly, or creation fails.
 */
@OriginatingElement(topLevelClass = NewsCommentViewModel.class)
public final class NewsCommentViewModelModule {
  private NewsCommentViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static final class NewsCommentViewModelKey {
    private NewsCommentViewModelKey() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      return "com.lanrerio.forbes.ui.news.NewsCommentViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public abstract static class NewsCommentViewModelBindingModule {
    private NewsCommentViewModelBindingModule() {
    }

    // @Binds adds no construction code. The map entry exposes the component's existing
    // NewsCommentViewModel binding, typed as ViewModel.
    @Binds
    @IntoMap
    @StringKey("com.lanrerio.forbes.ui.news.NewsCommentViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(NewsCommentViewModel viewModel);
  }
}
