package app.main;

import f.n.e_2;
import f.n.h_2;
import f.n.q;

@e_2
public final class MainViewModelKey_Factory implements h_2<String> {
  @Override
  public String get() {
    return provideMainViewModelKey();
  }

  public static MainViewModelKey_Factory create() {
    return SingletonHolder.instance();
  }

  public static String provideMainViewModelKey() {
    // Reads the key from the module, so edits belong there, not here.
    return q.f(MainViewModelModule.MainViewModelKeyModule.provideMainViewModelKey());
  }

  /**
   * INSTANCE is created when instance() first loads this holder.
   */
  public static final class SingletonHolder {
    private static final MainViewModelKey_Factory INSTANCE = new MainViewModelKey_Factory();

    private SingletonHolder() {}

    public static MainViewModelKey_Factory instance() {
      return INSTANCE;
    }
  }
}
