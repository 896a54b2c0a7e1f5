/*
 * Fills the adapter field of a NewsHistoryActivity. injectMembers takes one NewsHistoryAdapter
 * from the provider each time it is called and hands it to the static injectAdapter, which can
 * also be called directly with an adapter the caller already has.
 */
package app.ui.me.setting.di;

import com.lanrerio.forbes.ui.me.setting.NewsHistoryActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NewsHistoryActivity_MembersInjector implements MembersInjector<NewsHistoryActivity> {
  private final Provider<NewsHistoryAdapter> adapterProvider;

  public NewsHistoryActivity_MembersInjector(Provider<NewsHistoryAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<NewsHistoryActivity> create(
      Provider<NewsHistoryAdapter> adapterProvider) {
    return new NewsHistoryActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(NewsHistoryActivity instance) {
    // The provider is asked on every call. Whether the adapter is new or shared depends on the
    // provider given to the constructor.
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.lanrerio.forbes.ui.me.setting.NewsHistoryActivity.adapter")
  public static void injectAdapter(NewsHistoryActivity instance, NewsHistoryAdapter adapter) {
    // A direct assignment, so the field must remain non-private and keep this name.
    instance.adapter = adapter;
  }
}
