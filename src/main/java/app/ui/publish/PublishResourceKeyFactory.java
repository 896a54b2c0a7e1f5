/*
 * Supplies the publish view model's key string to dependency injection, taking it from the
 * module's keyName method and sharing one factory instance through a holder class.
 */
package app.ui.publish;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class PublishResourceKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return keyString();
  }

  public static PublishResourceKeyFactory create() {
    return PublishResourceKeyFactoryHolder.INSTANCE;
  }

  public static String keyString() {
    // checkNotNullFromProvides throws if keyName returns null, so a missing key fails here instead
    // of entering the key set.
    return Preconditions.checkNotNullFromProvides(PublishResourceViewModelModule.PublishResourceViewModelKey.keyName());
  }

  public static final class PublishResourceKeyFactoryHolder {
    /**
     * The holder class is loaded only when create first reads INSTANCE, so class initialization
     * yields exactly one instance without locking.
     */
    private static final PublishResourceKeyFactory INSTANCE = new PublishResourceKeyFactory();

    private PublishResourceKeyFactoryHolder() {
    }
  }
}
