package app.news.detail;

import f.g_2;
import f.n.e_2;
import f.n.j_2;

import javax.inject.Provider;

/**
 * Fills commentListAdapter, which has type NewCommentListAdapter despite the field's name.
 */
@e_2
public final class CommentListDialog_MembersInjector implements g_2<CommentListDialog> {
  private final Provider<NewCommentListAdapter> commentListAdapterProvider;

  public CommentListDialog_MembersInjector(
      Provider<NewCommentListAdapter> commentListAdapterProvider) {
    this.commentListAdapterProvider = commentListAdapterProvider;
  }

  public static g_2<CommentListDialog> create(
      Provider<NewCommentListAdapter> commentListAdapterProvider) {
    return new CommentListDialog_MembersInjector(commentListAdapterProvider);
  }

  @Override
  public void a(CommentListDialog instance) {
    // One provider call per injection. With CommentListAdapterFactory, every dialog gets a new
    // adapter.
    injectCommentListAdapter(instance, commentListAdapterProvider.get());
  }

  @j_2("com.lanrerio.forbes.ui.news.detail.CommentListDialog.commentListAdapter")
  public static void injectCommentListAdapter(CommentListDialog instance,
      NewCommentListAdapter commentListAdapter) {
    instance.commentListAdapter = commentListAdapter;
  }
}
