/*
 * Provides the class-name string that ResourceViewModelKey.provideKey() adds to the key set of
 * Hilt view models. Both get() and provideClassName() call provideKey() directly, not through a
 * component. create() returns the one instance kept in InstanceHolder.
 */
package app.ui.resource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ResourceViewModelClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    // Returns ResourceViewModelKey.provideKey(), checked for null by Preconditions.
    return provideClassName();
  }

  public static ResourceViewModelClassNameFactory create() {
    return ResourceViewModelClassNameFactory.InstanceHolder.instance();
  }

  // Throws instead of returning null if provideKey() ever yields null.
  public static String provideClassName() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ResourceViewModelHiltModule.ResourceViewModelKey.provideKey());
  }

  public static final class InstanceHolder {
    private static final ResourceViewModelClassNameFactory INSTANCE = new ResourceViewModelClassNameFactory();

    private InstanceHolder() {
    }

    public static ResourceViewModelClassNameFactory instance() {
      return INSTANCE;
    }
  }
}
