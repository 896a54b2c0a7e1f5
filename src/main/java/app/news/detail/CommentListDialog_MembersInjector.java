/*
 * Fills CommentListDialog's commentListAdapter field. injectMembers takes a NewCommentListAdapter
 * from the provider given at construction and passes it to the static setter, which writes the
 * field directly. The setter can also be called alone when a caller already holds an adapter.
 */
package app.news.detail;

import com.lanrerio.forbes.ui.news.detail.CommentListDialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CommentListDialog_MembersInjector implements MembersInjector<CommentListDialog> {
  private final Provider<NewCommentListAdapter> commentListAdapterProvider;

  public CommentListDialog_MembersInjector(
      Provider<NewCommentListAdapter> commentListAdapterProvider) {
    this.commentListAdapterProvider = commentListAdapterProvider;
  }

  public static MembersInjector<CommentListDialog> create(
      Provider<NewCommentListAdapter> commentListAdapterProvider) {
    return new CommentListDialog_MembersInjector(commentListAdapterProvider);
  }

  @Override
  public void injectMembers(CommentListDialog instance) {
    // The provider is asked on every injection, so whether dialogs share an adapter depends on
    // that provider.
    injectCommentListAdapter(instance, commentListAdapterProvider.get());
  }

  @InjectedFieldSignature("com.lanrerio.forbes.ui.news.detail.CommentListDialog.commentListAdapter")
  public static void injectCommentListAdapter(CommentListDialog instance,
      NewCommentListAdapter commentListAdapter) {
    // Plain assignment. A null is stored as is, and a repeated call overwrites the previous
    // adapter.
    instance.commentListAdapter = commentListAdapter;
  }
}
