/*
 * Supplies the UserHomeViewModel key string from UserHomeViewModelModule through one shared
 * factory instance held by InstanceHolder.
 */
package app.ui.me.userhome.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UserHomeViewModelKeyProvider implements Factory<String> {
  public static UserHomeViewModelKeyProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static String provideKey() {
    // checkNotNullFromProvides throws NullPointerException if keyName returns null. keyName
    // returns a constant, so this check passes.
    return dagger.internal.Preconditions.checkNotNullFromProvides(UserHomeViewModelModule.UserHomeViewModelKey.keyName());
  }

  @Override
  public String get() {
    return provideKey();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, which happens on the first getInstance call.
     */
    private static final UserHomeViewModelKeyProvider INSTANCE = new UserHomeViewModelKeyProvider();

    private InstanceHolder() {
    }

    public static UserHomeViewModelKeyProvider getInstance() {
      return InstanceHolder.INSTANCE;
    }
  }
}
