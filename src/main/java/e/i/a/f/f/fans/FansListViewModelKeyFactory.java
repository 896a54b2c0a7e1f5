package e.i.a.f.f.fans;

import f.n.DaggerGenerated;
import f.n.Factory;
import f.n.Preconditions;

@DaggerGenerated
public final class FansListViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    // Returns the same constant string on every call.
    return provideKey();
  }

  public static FansListViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    // Takes the key from the module's static method, so the module's string stays the single place
    // it is written.
    return Preconditions.f(FansListViewModelModule.FansListViewModelKey.key());
  }

  private static final class InstanceHolder {
    private static final FansListViewModelKeyFactory INSTANCE = new FansListViewModelKeyFactory();
  }
}
