package app.ui.me.comment;

import f.n.DaggerGenerated;
import f.n.Factory;
import f.n.Preconditions;

@DaggerGenerated
public final class CommentViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    // Returns the same constant string on every call.
    return provideKey();
  }

  public static CommentViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    // Takes the key from the module's static method, so the module's string stays the single place
    // it is written.
    return Preconditions.f(CommentViewModelModule.CommentViewModelKey.key());
  }

  private static final class InstanceHolder {
    private static final CommentViewModelKeyFactory INSTANCE = new CommentViewModelKeyFactory();
  }
}
