/*
 * Supplies the UserInfoViewModel key string from UserInfoViewModelModule via one shared factory
 * instance held in InstanceHolder.
 */
package app.ui.verify;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class UserInfoViewModelKeyProvider implements Factory<String> {
  public static UserInfoViewModelKeyProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static String provideKey() {
    // Throws NullPointerException if keyName returns null. keyName returns a constant, so the
    // check passes.
    return Preconditions.checkNotNullFromProvides(UserInfoViewModelModule.UserInfoViewModelKey.keyName());
  }

  @Override
  public String get() {
    return provideKey();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first initialized by getInstance.
     */
    private static final UserInfoViewModelKeyProvider INSTANCE = new UserInfoViewModelKeyProvider();

    private InstanceHolder() {
    }

    public static UserInfoViewModelKeyProvider getInstance() {
      return InstanceHolder.INSTANCE;
    }
  }
}
