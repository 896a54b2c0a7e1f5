/*
 * Supplies CommentListAdapter instances to Dagger through one shared factory object. get and the
 * static newInstance each build a fresh adapter, so nothing is cached between calls.
 */
package app.ui.me.comment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CommentAdapterFactory implements Factory<CommentListAdapter> {
  @Override
  public CommentListAdapter get() {
    return newInstance();
  }

  public static CommentAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommentListAdapter newInstance() {
    return new CommentListAdapter();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE only when create first touches this class, and only
   * once.
   */
  private static final class InstanceHolder {
    private static final CommentAdapterFactory INSTANCE = new CommentAdapterFactory();
  }
}
