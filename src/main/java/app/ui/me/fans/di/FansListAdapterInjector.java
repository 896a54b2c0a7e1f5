/*
 * Fills the adapter field of a FansListActivity. injectMembers takes an adapter from the provider
 * given at construction and passes it to the static injectAdapter, which can also be called
 * directly with an adapter already in hand.
 */
package app.ui.me.fans.di;

import com.lanrerio.forbes.ui.me.fans.FansListActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class FansListAdapterInjector implements MembersInjector<FansListActivity> {
  private final Provider<FansListAdapter> adapterProvider;

  public FansListAdapterInjector(Provider<FansListAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FansListActivity> create(
      Provider<FansListAdapter> adapterProvider) {
    return new FansListAdapterInjector(adapterProvider);
  }

  @Override
  public void injectMembers(FansListActivity instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.lanrerio.forbes.ui.me.fans.FansListActivity.adapter")
  public static void injectAdapter(FansListActivity instance, FansListAdapter adapter) {
    // Direct field assignment, so the field must be visible from this package; a second call
    // replaces the earlier adapter.
    instance.adapter = adapter;
  }
}
