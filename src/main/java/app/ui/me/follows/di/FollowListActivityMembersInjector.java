/*
 * Writes a FollowListAdapter, taken from the held provider, into the adapter field of a
 * FollowListActivity.
 */
package app.ui.me.follows.di;

import com.lanrerio.forbes.ui.me.follows.FollowListActivity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class FollowListActivityMembersInjector implements MembersInjector<FollowListActivity> {
  private final Provider<FollowListAdapter> adapterProvider;

  public FollowListActivityMembersInjector(Provider<FollowListAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FollowListActivity> create(
      Provider<FollowListAdapter> adapterProvider) {
    return new FollowListActivityMembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(FollowListActivity instance) {
    // Each call asks the provider again, so whether activities share one adapter depends on the
    // binding behind the provider.
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * The static form lets a component assign an adapter it already holds, and the annotation
   * records the exact field it writes.
   */
  @InjectedFieldSignature("com.lanrerio.forbes.ui.me.follows.FollowListActivity.adapter")
  public static void injectAdapter(FollowListActivity instance, FollowListAdapter adapter) {
    instance.adapter = adapter;
  }
}
