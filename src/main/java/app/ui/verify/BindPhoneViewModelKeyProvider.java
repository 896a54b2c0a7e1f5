/*
 * Supplies the BindPhoneViewModel key string from BindPhoneViewModelModule via a single factory
 * instance that InstanceHolder creates on first use.
 */
package app.ui.verify;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class BindPhoneViewModelKeyProvider implements Factory<String> {
  public static BindPhoneViewModelKeyProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static String provideKey() {
    // Throws NullPointerException if keyName ever yields null. The current constant never does.
    return Preconditions.checkNotNullFromProvides(BindPhoneViewModelModule.BindPhoneViewModelKey.keyName());
  }

  @Override
  public String get() {
    return provideKey();
  }

  public static final class InstanceHolder {
    /**
     * Class initialization runs once, so every getInstance call returns this same object.
     */
    private static final BindPhoneViewModelKeyProvider INSTANCE = new BindPhoneViewModelKeyProvider();

    private InstanceHolder() {
    }

    public static BindPhoneViewModelKeyProvider getInstance() {
      return InstanceHolder.INSTANCE;
    }
  }
}
