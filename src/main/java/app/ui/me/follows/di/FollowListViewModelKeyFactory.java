/*
 * Acts as a shared singleton factory for the string key that FollowListViewModelModule declares
 * for the follow list view model.
 */
package app.ui.me.follows.di;

import dagger.internal.Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class FollowListViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static FollowListViewModelKeyFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Throws if the module's method returns null, because a value from a provides method may not be
   * null here.
   */
  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(FollowListViewModelModule.FollowListViewModelKeyModule.provideViewModelKey());
  }

  /**
   * Lazy holder: the single factory is made when create first runs.
   */
  public static final class InstanceHolder {
    private static final FollowListViewModelKeyFactory INSTANCE = new FollowListViewModelKeyFactory();

    private InstanceHolder() {
    }

    public static FollowListViewModelKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}
