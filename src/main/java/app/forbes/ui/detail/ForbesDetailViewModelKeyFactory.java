/*
 * Provides the detail view model's key string to Dagger by calling the module's key() method. Like
 * the helper factory, it holds no state, and create() returns one shared instance from a holder
 * class.
 */
package app.forbes.ui.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ForbesDetailViewModelKeyFactory implements Factory<String> {
  public static ForbesDetailViewModelKeyFactory create() {
    return ForbesDetailViewModelKeyFactoryHolder.getInstance();
  }

  public static String newInstance() {
    // checkNotNullFromProvides throws if key() returns null, so a null key never enters the key
    // set.
    return Preconditions.checkNotNullFromProvides(ForbesDetailViewModelModule.ForbesDetailViewModelKey.key());
  }

  @Override
  public String get() {
    return newInstance();
  }

  public static final class ForbesDetailViewModelKeyFactoryHolder {
    private static final ForbesDetailViewModelKeyFactory INSTANCE = new ForbesDetailViewModelKeyFactory();

    private ForbesDetailViewModelKeyFactoryHolder() {
    }

    public static ForbesDetailViewModelKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}
