package app.ui.resource.message;

import f.n.e_2;
import f.n.h_2;

@e_2
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ResourceApplyViewModelClassNameFactory implements h_2<String> {
  @Override
  public String get() {
    // Returns the key from ResourceApplyViewModelKey.provideKey() after it passes through f.n.q.f.
    return provideClassName();
  }

  public static ResourceApplyViewModelClassNameFactory create() {
    // The factory has no state, so a single shared instance is returned.
    return ResourceApplyViewModelClassNameFactory.InstanceHolder.instance();
  }

  public static String provideClassName() {
    return f.n.q.f(ResourceApplyViewModelHiltModule.ResourceApplyViewModelKey.provideKey());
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
