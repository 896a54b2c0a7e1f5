/*
 * Fills the adapter field of a CommentListFragment. injectMembers takes an adapter from the
 * provider given at construction and passes it to the static injectAdapter, which can also be
 * called directly with an adapter already in hand.
 */
package app.ui.me.comment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CommentAdapterInjector implements MembersInjector<CommentListFragment> {
  private final Provider<CommentListAdapter> adapterProvider;

  public CommentAdapterInjector(Provider<CommentListAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CommentListFragment> create(
      Provider<CommentListAdapter> adapterProvider) {
    return new CommentAdapterInjector(adapterProvider);
  }

  @Override
  public void injectMembers(CommentListFragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("app.ui.me.comment.CommentListFragment.adapter")
  public static void injectAdapter(CommentListFragment instance,
      CommentListAdapter adapter) {
    // Direct field assignment, so the field must be visible from this package; a second call
    // replaces the earlier adapter.
    instance.adapter = adapter;
  }
}
