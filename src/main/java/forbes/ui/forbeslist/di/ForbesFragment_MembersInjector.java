package forbes.ui.forbeslist.di;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Assigns ForbesFragment's categoryAdapter field. injectMembers takes one adapter from the
 * provider and passes it to the static injectCategoryAdapter. Code that already holds an adapter
 * can call that static method directly.
 */
@DaggerGenerated
public final class ForbesFragment_MembersInjector implements MembersInjector<ForbesFragment> {
  /**
   * Queried once per injectMembers call. Whether fragments share an adapter depends on this
   * provider.
   */
  private final Provider<ForbesCategoryAdapter> categoryAdapterProvider;

  public ForbesFragment_MembersInjector(Provider<ForbesCategoryAdapter> categoryAdapterProvider) {
    this.categoryAdapterProvider = categoryAdapterProvider;
  }

  public static MembersInjector<ForbesFragment> create(
      Provider<ForbesCategoryAdapter> categoryAdapterProvider) {
    return new ForbesFragment_MembersInjector(categoryAdapterProvider);
  }


  @InjectedFieldSignature("forbes.ui.forbeslist.di.ForbesFragment.categoryAdapter")
  public static void injectCategoryAdapter(ForbesFragment instance, ForbesCategoryAdapter categoryAdapter) {
    // Direct field assignment, so categoryAdapter cannot be private in ForbesFragment.
    instance.categoryAdapter = categoryAdapter;
  }

  @Override
  public void injectMembers(ForbesFragment instance) {
    injectCategoryAdapter(instance, categoryAdapterProvider.get());
  }
}
