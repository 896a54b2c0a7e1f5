/*
 * Supplies FansListAdapter instances to Dagger through one shared factory object. get and the
 * static newInstance each build a fresh adapter, so nothing is cached.
 */
package app.ui.me.fans.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FansListAdapterFactory implements Factory<FansListAdapter> {
  @Override
  public FansListAdapter get() {
    return newInstance();
  }

  public static FansListAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FansListAdapter newInstance() {
    return new FansListAdapter();
  }

  /**
   * Holder idiom: INSTANCE is created only when create first loads this class, and only once.
   */
  private static final class InstanceHolder {
    private static final FansListAdapterFactory INSTANCE = new FansListAdapterFactory();
  }
}
