package app.news.category;

import com.lanrerio.forbes.ui.news.category.NewsCategoryActivity;

import f.g_2;
import f.n.e_2;
import f.n.j_2;

import javax.inject.Provider;

/**
 * Writes the activity's two adapter fields directly, so those fields must stay accessible from
 * this package.
 */
@e_2
public final class NewsCategoryActivity_MembersInjector implements g_2<NewsCategoryActivity> {
  private final Provider<MyNewsCategoryAdapter> myNewsCategoryAdapterProvider;

  private final Provider<MoreNewsCategoryAdapter> moreNewsCategoryAdapterProvider;

  public NewsCategoryActivity_MembersInjector(
      Provider<MyNewsCategoryAdapter> myNewsCategoryAdapterProvider,
      Provider<MoreNewsCategoryAdapter> moreNewsCategoryAdapterProvider) {
    this.myNewsCategoryAdapterProvider = myNewsCategoryAdapterProvider;
    this.moreNewsCategoryAdapterProvider = moreNewsCategoryAdapterProvider;
  }

  public static g_2<NewsCategoryActivity> create(
      Provider<MyNewsCategoryAdapter> myNewsCategoryAdapterProvider,
      Provider<MoreNewsCategoryAdapter> moreNewsCategoryAdapterProvider) {
    return new NewsCategoryActivity_MembersInjector(myNewsCategoryAdapterProvider, moreNewsCategoryAdapterProvider);
  }

  @Override
  public void a(NewsCategoryActivity instance) {
    // Each provider is asked once per injection. With the adapter factories shown, every activity
    // gets its own new pair of adapters.
    injectMyNewsCategoryAdapter(instance, myNewsCategoryAdapterProvider.get());
    injectMoreNewsCategoryAdapter(instance, moreNewsCategoryAdapterProvider.get());
  }

  /**
   * Static, so a caller can set this one field without building a whole injector.
   */
  @j_2("com.lanrerio.forbes.ui.news.category.NewsCategoryActivity.myNewsCategoryAdapter")
  public static void injectMyNewsCategoryAdapter(NewsCategoryActivity instance,
      MyNewsCategoryAdapter myNewsCategoryAdapter) {
    instance.myNewsCategoryAdapter = myNewsCategoryAdapter;
  }

  @j_2("com.lanrerio.forbes.ui.news.category.NewsCategoryActivity.moreNewsCategoryAdapter")
  public static void injectMoreNewsCategoryAdapter(NewsCategoryActivity instance,
      MoreNewsCategoryAdapter moreNewsCategoryAdapter) {
    instance.moreNewsCategoryAdapter = moreNewsCategoryAdapter;
  }
}
