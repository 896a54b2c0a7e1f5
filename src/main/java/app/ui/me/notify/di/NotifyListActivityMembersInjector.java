/*
 * Writes a NotifyListAdapter, taken from the held provider, into the adapter field of a
 * NotifyListActivity.
 */
package app.ui.me.notify.di;

import com.lanrerio.forbes.ui.me.notify.NotifyListActivity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class NotifyListActivityMembersInjector implements MembersInjector<NotifyListActivity> {
  private final Provider<NotifyListAdapter> adapterProvider;

  public NotifyListActivityMembersInjector(Provider<NotifyListAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<NotifyListActivity> create(
      Provider<NotifyListAdapter> adapterProvider) {
    return new NotifyListActivityMembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(NotifyListActivity instance) {
    // Each call asks the provider again, so whether activities share one adapter depends on the
    // binding behind the provider.
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * The static form lets a component assign an adapter it already holds, and the annotation
   * records the exact field it writes.
   */
  @InjectedFieldSignature("com.lanrerio.forbes.ui.me.notify.NotifyListActivity.adapter")
  public static void injectAdapter(NotifyListActivity instance, NotifyListAdapter adapter) {
    instance.adapter = adapter;
  }
}
