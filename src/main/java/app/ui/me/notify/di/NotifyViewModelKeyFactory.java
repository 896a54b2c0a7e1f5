/*
 * Acts as a shared singleton factory for the string key that NotifyViewModelModule declares for
 * the notification view model.
 */
package app.ui.me.notify.di;

import dagger.internal.Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class NotifyViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static NotifyViewModelKeyFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Throws if the module's method returns null, because a value from a provides method may not be
   * null here.
   */
  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(NotifyViewModelModule.NotifyViewModelKeyModule.provideViewModelKey());
  }

  /**
   * Lazy holder: the single factory is made when create first runs.
   */
  public static final class InstanceHolder {
    private static final NotifyViewModelKeyFactory INSTANCE = new NotifyViewModelKeyFactory();

    private InstanceHolder() {
    }

    public static NotifyViewModelKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}
