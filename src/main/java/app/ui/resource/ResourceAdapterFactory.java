/*
 * Supplies ResourceListAdapter objects for injection: get() and the static newInstance() each
 * build a new adapter with its no-argument constructor, so callers never share one, while create()
 * always hands back the single factory held in InstanceHolder.
 */
package app.ui.resource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ResourceAdapterFactory implements Factory<ResourceListAdapter> {
  @Override
  public ResourceListAdapter get() {
    return newInstance();
  }

  public static ResourceAdapterFactory create() {
    return ResourceAdapterFactory.InstanceHolder.instance();
  }

  public static ResourceListAdapter newInstance() {
    return new ResourceListAdapter();
  }

  public static final class InstanceHolder {
    private static final ResourceAdapterFactory INSTANCE = new ResourceAdapterFactory();

    private InstanceHolder() {
    }

    public static ResourceAdapterFactory instance() {
      return INSTANCE;
    }
  }
}
