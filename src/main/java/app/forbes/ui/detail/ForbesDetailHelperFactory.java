/*
 * Supplies helper objects to Dagger. get() builds a new helper on every call through
 * newInstance(), while create() returns one shared, stateless factory held in a nested holder
 * class.
 */
package app.forbes.ui.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ForbesDetailHelperFactory implements Factory<ForbesDetailHelper> {
  public static ForbesDetailHelperFactory create() {
    return ForbesDetailHelperFactoryHolder.getInstance();
  }

  public static ForbesDetailHelper newInstance() {
    return new ForbesDetailHelper();
  }

  @Override
  public ForbesDetailHelper get() {
    return newInstance();
  }

  public static final class ForbesDetailHelperFactoryHolder {
    /**
     * The holder idiom creates this instance when the holder class is first initialized, on the
     * first create() call.
     */
    private static final ForbesDetailHelperFactory INSTANCE = new ForbesDetailHelperFactory();

    private ForbesDetailHelperFactoryHolder() {
    }

    public static ForbesDetailHelperFactory getInstance() {
      return INSTANCE;
    }
  }
}
