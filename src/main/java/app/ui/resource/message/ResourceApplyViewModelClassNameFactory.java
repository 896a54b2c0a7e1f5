/*
 * Provides the class-name string that ResourceApplyViewModelKey.provideKey() adds to the key set
 * of Hilt view models. Both get() and provideClassName() call provideKey() directly rather than
 * through a component. create() returns the single instance kept in InstanceHolder.
 */
package app.ui.resource.message;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ResourceApplyViewModelClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    // Returns ResourceApplyViewModelKey.provideKey(), checked for null by Preconditions.
    return provideClassName();
  }

  public static ResourceApplyViewModelClassNameFactory create() {
    return ResourceApplyViewModelClassNameFactory.InstanceHolder.instance();
  }

  // Throws instead of returning null if provideKey() ever yields null.
  public static String provideClassName() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ResourceApplyViewModelHiltModule.ResourceApplyViewModelKey.provideKey());
  }

  public static final class InstanceHolder {
    private static final ResourceApplyViewModelClassNameFactory INSTANCE = new ResourceApplyViewModelClassNameFactory();

    private InstanceHolder() {
    }

    public static ResourceApplyViewModelClassNameFactory instance() {
      return INSTANCE;
    }
  }
}
