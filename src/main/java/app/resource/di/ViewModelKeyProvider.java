/*
 * Supplies the view-model key string from ResourceListViewModelHiltModule.ViewModelKeyModule
 * through a factory that has no state and is shared.
 */
package app.resource.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static ViewModelKeyProvider create() {
    return InstanceHolder.instance();
  }

  /**
   * Throws if viewModelKey returns null; that method returns a string literal, so the check always
   * passes.
   */
  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(ResourceListViewModelHiltModule.ViewModelKeyModule.viewModelKey());
  }

  /**
   * Holds the single instance, which is created when the holder is first used, so every create
   * call returns the same object.
   */
  public static final class InstanceHolder {
    private static final ViewModelKeyProvider INSTANCE = new ViewModelKeyProvider();

    private InstanceHolder() {
    }

    public static ViewModelKeyProvider instance() {
      return INSTANCE;
    }
  }
}
