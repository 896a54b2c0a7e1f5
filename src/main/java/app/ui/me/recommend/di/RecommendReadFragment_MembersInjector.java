/*
 * Fills the adapter field of a RecommendReadFragment. injectMembers takes one adapter from the
 * provider each time it is called and hands it to the static injectAdapter, which can also be
 * called directly with an adapter the caller already has.
 */
package app.ui.me.recommend.di;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class RecommendReadFragment_MembersInjector implements MembersInjector<RecommendReadFragment> {
  private final Provider<RecommendAdapter> adapterProvider;

  public RecommendReadFragment_MembersInjector(Provider<RecommendAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<RecommendReadFragment> create(
      Provider<RecommendAdapter> adapterProvider) {
    return new RecommendReadFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(RecommendReadFragment instance) {
    // The provider is asked on every call. Whether this gives a new adapter or a shared one
    // depends on the provider passed to the constructor.
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("app.ui.me.recommend.di.RecommendReadFragment.adapter")
  public static void injectAdapter(RecommendReadFragment instance, RecommendAdapter adapter) {
    // A direct assignment: the field must stay non-private and keep this exact name.
    instance.adapter = adapter;
  }
}
