/*
 * Supplies NewCommentListAdapter instances to Dagger. get() delegates to the static provide
 * method, which constructs a new adapter every time. create() returns a single stateless factory
 * kept in a nested holder.
 */
package app.news.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CommentListAdapterFactory implements Factory<NewCommentListAdapter> {
  @Override
  public NewCommentListAdapter get() {
    // No caching, so each request gets its own adapter instance.
    return provideCommentListAdapter();
  }

  public static CommentListAdapterFactory create() {
    return CommentListAdapterFactoryHolder.getInstance();
  }

  public static NewCommentListAdapter provideCommentListAdapter() {
    return new NewCommentListAdapter();
  }

  public static final class CommentListAdapterFactoryHolder {
    /**
     * Created when the holder class is first initialized, then returned by every create() call.
     */
    private static final CommentListAdapterFactory instance = new CommentListAdapterFactory();

    private CommentListAdapterFactoryHolder() {
    }

    public static CommentListAdapterFactory getInstance() {
      return instance;
    }
  }
}
