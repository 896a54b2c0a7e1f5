package app.login;

import f.n.e_2;
import f.n.h_2;
import f.n.q;

@e_2
public final class LoginViewModelKey_Factory implements h_2<String> {
  @Override
  public String get() {
    return provideLoginViewModelKey();
  }

  public static LoginViewModelKey_Factory create() {
    return SingletonHolder.instance();
  }

  public static String provideLoginViewModelKey() {
    // Reads the key from the module, so edits belong there, not here.
    return q.f(LoginViewModelModule.LoginViewModelKeyModule.provideLoginViewModelKey());
  }

  /**
   * INSTANCE is created when instance() first loads this holder.
   */
  public static final class SingletonHolder {
    private static final LoginViewModelKey_Factory INSTANCE = new LoginViewModelKey_Factory();

    private SingletonHolder() {}

    public static LoginViewModelKey_Factory instance() {
      return INSTANCE;
    }
  }
}
