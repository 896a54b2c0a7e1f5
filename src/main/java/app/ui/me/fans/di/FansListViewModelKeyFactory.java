/*
 * Exposes the key string from FansListViewModelModule.FansListViewModelKey.key through one shared
 * factory. provideKey wraps the call in Dagger's null check, so a null key throws instead of
 * entering the key set.
 */
package app.ui.me.fans.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class FansListViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static FansListViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(FansListViewModelModule.FansListViewModelKey.key());
  }

  private static final class InstanceHolder {
    private static final FansListViewModelKeyFactory INSTANCE = new FansListViewModelKeyFactory();
  }
}
