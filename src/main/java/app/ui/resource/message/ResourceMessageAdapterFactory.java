/*
 * Supplies ResourceMessageAdapter objects for injection. get() and the static newInstance() each
 * construct a new adapter with its no-argument constructor, so no adapter is shared between
 * callers. create() always returns the single factory instance kept in InstanceHolder.
 */
package app.ui.resource.message;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ResourceMessageAdapterFactory implements Factory<ResourceMessageAdapter> {
  @Override
  public ResourceMessageAdapter get() {
    return newInstance();
  }

  public static ResourceMessageAdapterFactory create() {
    return ResourceMessageAdapterFactory.InstanceHolder.instance();
  }

  public static ResourceMessageAdapter newInstance() {
    return new ResourceMessageAdapter();
  }

  public static final class InstanceHolder {
    private static final ResourceMessageAdapterFactory INSTANCE = new ResourceMessageAdapterFactory();

    private InstanceHolder() {
    }

    public static ResourceMessageAdapterFactory instance() {
      return INSTANCE;
    }
  }
}
