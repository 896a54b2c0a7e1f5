package app.news.detail;

import f.n.e_2;
import f.n.h_2;

/**
 * Holds no state. Every get() builds a new NewCommentListAdapter, and nothing is cached.
 */
@e_2
public final class CommentListAdapterFactory implements h_2<NewCommentListAdapter> {
  @Override
  public NewCommentListAdapter get() {
    return provideCommentListAdapter();
  }

  public static CommentListAdapterFactory create() {
    return CommentListAdapterFactoryHolder.getInstance();
  }

  public static NewCommentListAdapter provideCommentListAdapter() {
    return new NewCommentListAdapter();
  }

  /**
   * Holder class: the shared factory is created once, on first use of create().
   */
  public static final class CommentListAdapterFactoryHolder {
    private static final CommentListAdapterFactory instance = new CommentListAdapterFactory();

    private CommentListAdapterFactoryHolder() {
    }

    public static CommentListAdapterFactory getInstance() {
      return instance;
    }
  }
}
