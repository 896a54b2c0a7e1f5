/*
 * Provides the search view model's key string to Dagger by calling the module's key() method. The
 * factory holds no state, and create() returns one shared instance kept in a nested holder class.
 */
package app.forbes.ui.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ForbesSearchViewModelKeyFactory implements Factory<String> {
  public static ForbesSearchViewModelKeyFactory create() {
    return ForbesSearchViewModelKeyFactoryHolder.getInstance();
  }

  public static String newInstance() {
    // checkNotNullFromProvides throws if key() returns null, so a null key never reaches Hilt's
    // key set.
    return Preconditions.checkNotNullFromProvides(ForbesSearchViewModelModule.ForbesSearchViewModelKey.key());
  }

  @Override
  public String get() {
    return newInstance();
  }

  public static final class ForbesSearchViewModelKeyFactoryHolder {
    private static final ForbesSearchViewModelKeyFactory INSTANCE = new ForbesSearchViewModelKeyFactory();

    private ForbesSearchViewModelKeyFactoryHolder() {
    }

    public static ForbesSearchViewModelKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}
