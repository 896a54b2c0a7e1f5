package app.launch;

import com.lanrerio.forbes.ui.launch.NewsCategoryLikeActivity;

import f.g_2;
import f.n.e_2;
import f.n.j_2;

import javax.inject.Provider;

@e_2
public final class NewsCategoryLikeActivity_MembersInjector implements g_2<NewsCategoryLikeActivity> {
  private final Provider<NewsCategoryAdapter> adapterProvider;

  public NewsCategoryLikeActivity_MembersInjector(Provider<NewsCategoryAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static g_2<NewsCategoryLikeActivity> create(
      Provider<NewsCategoryAdapter> adapterProvider) {
    return new NewsCategoryLikeActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void a(NewsCategoryLikeActivity instance) {
    // Asks the provider on every call rather than holding one adapter.
    injectAdapter(instance, adapterProvider.get());
  }

  @j_2("com.lanrerio.forbes.ui.launch.NewsCategoryLikeActivity.adapter")
  public static void injectAdapter(
      NewsCategoryLikeActivity instance, NewsCategoryAdapter adapter) {
    // Direct field write from another package, so adapter must stay public in
    // NewsCategoryLikeActivity.
    instance.adapter = adapter;
  }
}
