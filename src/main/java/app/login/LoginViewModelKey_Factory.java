/*
 * Supplies LoginViewModel's key string through one shared factory with no state. Both get and the
 * static method read the key from LoginViewModelModule.
 */
package app.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class LoginViewModelKey_Factory implements Factory<String> {
  @Override
  public String get() {
    return provideLoginViewModelKey();
  }

  public static LoginViewModelKey_Factory create() {
    return SingletonHolder.instance();
  }

  public static String provideLoginViewModelKey() {
    // checkNotNullFromProvides throws if the provider method returns null, so a null key never
    // reaches the key set.
    return Preconditions.checkNotNullFromProvides(LoginViewModelModule.LoginViewModelKeyModule.provideLoginViewModelKey());
  }

  public static final class SingletonHolder {
    private static final LoginViewModelKey_Factory INSTANCE = new LoginViewModelKey_Factory();

    private SingletonHolder() {}

    public static LoginViewModelKey_Factory instance() {
      return INSTANCE;
    }
  }
}
