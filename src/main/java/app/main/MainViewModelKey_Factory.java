/*
 * Supplies MainViewModel's key string through one shared factory that holds no state. get and the
 * static method both read the key from MainViewModelModule.
 */
package app.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class MainViewModelKey_Factory implements Factory<String> {
  @Override
  public String get() {
    return provideMainViewModelKey();
  }

  public static MainViewModelKey_Factory create() {
    return SingletonHolder.instance();
  }

  public static String provideMainViewModelKey() {
    // checkNotNullFromProvides throws if the provider method returns null, so a null key never
    // enters the key set.
    return Preconditions.checkNotNullFromProvides(MainViewModelModule.MainViewModelKeyModule.provideMainViewModelKey());
  }

  public static final class SingletonHolder {
    private static final MainViewModelKey_Factory INSTANCE = new MainViewModelKey_Factory();

    private SingletonHolder() {}

    public static MainViewModelKey_Factory instance() {
      return INSTANCE;
    }
  }
}
