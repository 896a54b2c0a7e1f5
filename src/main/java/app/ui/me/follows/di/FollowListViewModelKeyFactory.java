package app.ui.me.follows.di;

import dagger.internal.Factory;

import f.n.e_2;
import f.n.q;

@e_2
public final class FollowListViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  /**
   * Always returns the same shared instance, since the factory keeps no state.
   */
  public static FollowListViewModelKeyFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKey() {
    // Reads the string from the module method, so the key is kept in one place.
    return q.f(FollowListViewModelModule.FollowListViewModelKeyModule.provideViewModelKey());
  }

  public static final class InstanceHolder {
    private static final FollowListViewModelKeyFactory INSTANCE = new FollowListViewModelKeyFactory();

    private InstanceHolder() {
    }

    public static FollowListViewModelKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}
