/*
 * Exposes the NewsHistoryViewModel key string as a Factory. The shared instance from create and
 * the static provideKey both take it from NewsHistoryViewModelKeys.provideKey.
 */
package app.ui.me.setting.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class NewsHistoryViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static NewsHistoryViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    // Throws NullPointerException if the @Provides method returns null, because a @Provides method
    // may not return null.
    return Preconditions.checkNotNullFromProvides(NewsHistoryViewModelModule.NewsHistoryViewModelKeys.provideKey());
  }

  private static final class InstanceHolder {
    private static final NewsHistoryViewModelKeyFactory INSTANCE = new NewsHistoryViewModelKeyFactory();
  }
}
