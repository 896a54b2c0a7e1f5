/*
 * Supplies a new NotifyListAdapter on each get call, with no dependencies, and create returns one
 * shared factory object.
 */
package app.ui.me.notify.di;

import dagger.internal.Factory;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NotifyListAdapterFactory implements Factory<NotifyListAdapter> {
  @Override
  public NotifyListAdapter get() {
    return newInstance();
  }

  public static NotifyListAdapterFactory create() {
    return InstanceHolder.getInstance();
  }

  public static NotifyListAdapter newInstance() {
    return new NotifyListAdapter();
  }

  /**
   * The holder class makes the single factory only when create is first called, and class
   * initialization makes that step thread-safe.
   */
  public static final class InstanceHolder {
    private static final NotifyListAdapterFactory INSTANCE = new NotifyListAdapterFactory();

    private InstanceHolder() {
    }

    public static NotifyListAdapterFactory getInstance() {
      return INSTANCE;
    }
  }
}
