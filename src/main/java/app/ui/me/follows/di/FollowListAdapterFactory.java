/*
 * Supplies a new FollowListAdapter on each get call, with no dependencies, and create returns one
 * shared factory object.
 */
package app.ui.me.follows.di;

import dagger.internal.Factory;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FollowListAdapterFactory implements Factory<FollowListAdapter> {
  @Override
  public FollowListAdapter get() {
    return newInstance();
  }

  public static FollowListAdapterFactory create() {
    return InstanceHolder.getInstance();
  }

  public static FollowListAdapter newInstance() {
    return new FollowListAdapter();
  }

  /**
   * The holder class makes the single factory only when create is first called, and class
   * initialization makes that step thread-safe.
   */
  public static final class InstanceHolder {
    private static final FollowListAdapterFactory INSTANCE = new FollowListAdapterFactory();

    private InstanceHolder() {
    }

    public static FollowListAdapterFactory getInstance() {
      return INSTANCE;
    }
  }
}
