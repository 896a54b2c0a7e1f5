package app.ui.verify;

import f.n.e_2;
import f.n.h_2;
import f.n.q;

@e_2
public final class UserInfoViewModelKeyProvider implements h_2<String> {
  public static UserInfoViewModelKeyProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static String provideKey() {
    return q.f(UserInfoViewModelModule.UserInfoViewModelKey.keyName());
  }

  @Override
  public String get() {
    return provideKey();
  }

  public static final class InstanceHolder {
    /**
     * The holder defers creating the one shared instance until getInstance first runs, and class
     * initialization keeps that thread-safe.
     */
    private static final UserInfoViewModelKeyProvider INSTANCE = new UserInfoViewModelKeyProvider();

    private InstanceHolder() {
    }

    public static UserInfoViewModelKeyProvider getInstance() {
      return InstanceHolder.INSTANCE;
    }
  }
}
