/*
 * Supplies the NewsCommentViewModel map key as a String by delegating to
 * NewsCommentViewModelKey.viewModelKey(). The factory holds no state, so one shared instance from
 * InstanceHolder serves every caller.
 */
package app.news;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsCommentViewModelKeyProvider implements Factory<String> {
  /**
   * Returns the shared instance of this factory.
   */
  public static NewsCommentViewModelKeyProvider getInstance() {
    return NewsCommentViewModelKeyProvider.InstanceHolder.instance();
  }

  /**
   * Returns the map key of {@link com.lanrerio.forbes.ui.news.NewsCommentViewModel}.
   */
  public static String provideKey() {
    // checkNotNullFromProvides throws NullPointerException if the provides method returns null;
    // here that method returns a constant.
    return Preconditions.checkNotNullFromProvides(
        NewsCommentViewModelModule.NewsCommentViewModelKey.viewModelKey());
  }

  @Override
  public String get() {
    return provideKey();
  }

  // Java runs the holder's static initializer once, on first use, so INSTANCE is created lazily
  // and only a single time.
  public static final class InstanceHolder {
    private static final NewsCommentViewModelKeyProvider INSTANCE = new NewsCommentViewModelKeyProvider();

    private InstanceHolder() {
    }

    public static NewsCommentViewModelKeyProvider instance() {
      return INSTANCE;
    }
  }
}
