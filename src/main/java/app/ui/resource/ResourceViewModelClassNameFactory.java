package app.ui.resource;

import f.n.e_2;
import f.n.h_2;

@e_2
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ResourceViewModelClassNameFactory implements h_2<String> {
  @Override
  public String get() {
    // Returns the key from ResourceViewModelKey.provideKey() after it passes through f.n.q.f.
    return provideClassName();
  }

  public static ResourceViewModelClassNameFactory create() {
    // The factory has no state, so a single shared instance is returned.
    return ResourceViewModelClassNameFactory.InstanceHolder.instance();
  }

  public static String provideClassName() {
    return f.n.q.f(ResourceViewModelHiltModule.ResourceViewModelKey.provideKey());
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
