/*
 * Injects the search activity's list adapter. injectMembers() takes an adapter from the provider
 * and passes it to the static injectForbesListAdapter(), which writes it straight into the
 * activity's forbesListAdapter field. Each call asks the provider again, so whether the adapter is
 * shared depends on how the provider is scoped.
 */
package app.forbes.ui.search;

import com.lanrerio.forbes.ui.forbeslist.search.ForbesSearchActivity;

import forbes.ui.forbeslist.di.ForbesListAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ForbesSearchActivityMembersInjector implements MembersInjector<ForbesSearchActivity> {
  private final Provider<ForbesListAdapter> forbesListAdapterProvider;

  public ForbesSearchActivityMembersInjector(
      Provider<ForbesListAdapter> forbesListAdapterProvider) {
    this.forbesListAdapterProvider = forbesListAdapterProvider;
  }

  public static MembersInjector<ForbesSearchActivity> create(
      Provider<ForbesListAdapter> forbesListAdapterProvider) {
    return new ForbesSearchActivityMembersInjector(forbesListAdapterProvider);
  }

  @InjectedFieldSignature("com.lanrerio.forbes.ui.forbeslist.search.ForbesSearchActivity.forbesListAdapter")
  public static void injectForbesListAdapter(ForbesSearchActivity instance,
      ForbesListAdapter forbesListAdapter) {
    // A plain field write: the field stays unset until injection runs, and a null instance throws
    // NullPointerException.
    instance.forbesListAdapter = forbesListAdapter;
  }

  @Override
  public void injectMembers(ForbesSearchActivity instance) {
    injectForbesListAdapter(instance, forbesListAdapterProvider.get());
  }
}
