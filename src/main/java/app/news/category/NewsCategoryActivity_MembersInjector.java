/*
 * Fills the two adapter fields of NewsCategoryActivity from providers passed in at construction.
 * injectMembers pulls one adapter from each provider, the my-adapter first and then the
 * more-adapter, and hands each to a static setter that writes the field directly. The setters can
 * also be called alone to set a single field. The providers are kept and asked again on every
 * injection.
 */
package app.news.category;

import com.lanrerio.forbes.ui.news.category.NewsCategoryActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NewsCategoryActivity_MembersInjector implements MembersInjector<NewsCategoryActivity> {
  private final Provider<MyNewsCategoryAdapter> myNewsCategoryAdapterProvider;

  private final Provider<MoreNewsCategoryAdapter> moreNewsCategoryAdapterProvider;

  public NewsCategoryActivity_MembersInjector(
      Provider<MyNewsCategoryAdapter> myNewsCategoryAdapterProvider,
      Provider<MoreNewsCategoryAdapter> moreNewsCategoryAdapterProvider) {
    this.myNewsCategoryAdapterProvider = myNewsCategoryAdapterProvider;
    this.moreNewsCategoryAdapterProvider = moreNewsCategoryAdapterProvider;
  }

  public static MembersInjector<NewsCategoryActivity> create(
      Provider<MyNewsCategoryAdapter> myNewsCategoryAdapterProvider,
      Provider<MoreNewsCategoryAdapter> moreNewsCategoryAdapterProvider) {
    return new NewsCategoryActivity_MembersInjector(myNewsCategoryAdapterProvider, moreNewsCategoryAdapterProvider);
  }

  @Override
  public void injectMembers(NewsCategoryActivity instance) {
    // get() runs on each injection rather than once at construction, so whether activities share
    // an adapter depends entirely on the provider passed in.
    injectMyNewsCategoryAdapter(instance, myNewsCategoryAdapterProvider.get());
    injectMoreNewsCategoryAdapter(instance, moreNewsCategoryAdapterProvider.get());
  }

  @InjectedFieldSignature("com.lanrerio.forbes.ui.news.category.NewsCategoryActivity.myNewsCategoryAdapter")
  public static void injectMyNewsCategoryAdapter(NewsCategoryActivity instance,
      MyNewsCategoryAdapter myNewsCategoryAdapter) {
    // Plain assignment with no null check. A null from the provider is stored as is, and a second
    // call replaces the earlier adapter.
    instance.myNewsCategoryAdapter = myNewsCategoryAdapter;
  }

  @InjectedFieldSignature("com.lanrerio.forbes.ui.news.category.NewsCategoryActivity.moreNewsCategoryAdapter")
  public static void injectMoreNewsCategoryAdapter(NewsCategoryActivity instance,
      MoreNewsCategoryAdapter moreNewsCategoryAdapter) {
    // Independent of the other setter, so injecting only one field leaves the other untouched.
    instance.moreNewsCategoryAdapter = moreNewsCategoryAdapter;
  }
}
