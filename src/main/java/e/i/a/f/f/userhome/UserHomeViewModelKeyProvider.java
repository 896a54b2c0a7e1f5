package e.i.a.f.f.userhome;

import f.n.e_2;
import f.n.h_2;

@e_2
public final class UserHomeViewModelKeyProvider implements h_2<String> {
  public static UserHomeViewModelKeyProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static String provideKey() {
    return f.n.q.f(UserHomeViewModelModule.UserHomeViewModelKey.keyName());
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
    private static final UserHomeViewModelKeyProvider INSTANCE = new UserHomeViewModelKeyProvider();

    private InstanceHolder() {
    }

    public static UserHomeViewModelKeyProvider getInstance() {
      return InstanceHolder.INSTANCE;
    }
  }
}
