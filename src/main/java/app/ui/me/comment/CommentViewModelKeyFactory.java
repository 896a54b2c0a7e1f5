/*
 * Exposes the key string from CommentViewModelModule.CommentViewModelKey.key through one shared
 * factory. provideKey wraps the call in Dagger's null check, so a null key throws instead of
 * entering the key set.
 */
package app.ui.me.comment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CommentViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static CommentViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(CommentViewModelModule.CommentViewModelKey.key());
  }

  private static final class InstanceHolder {
    private static final CommentViewModelKeyFactory INSTANCE = new CommentViewModelKeyFactory();
  }
}
