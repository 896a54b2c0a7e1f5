/*
 * Fills NewsCategoryLikeActivity's adapter field from a provider. Each injectMembers call asks the
 * provider for one adapter and passes it to the static injectAdapter, which other code can call
 * directly when it already holds an adapter.
 */
package app.launch;

import com.lanrerio.forbes.ui.launch.NewsCategoryLikeActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NewsCategoryLikeActivity_MembersInjector implements MembersInjector<NewsCategoryLikeActivity> {
  private final Provider<NewsCategoryAdapter> adapterProvider;

  public NewsCategoryLikeActivity_MembersInjector(Provider<NewsCategoryAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<NewsCategoryLikeActivity> create(
      Provider<NewsCategoryAdapter> adapterProvider) {
    return new NewsCategoryLikeActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(NewsCategoryLikeActivity instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.lanrerio.forbes.ui.launch.NewsCategoryLikeActivity.adapter")
  public static void injectAdapter(
      NewsCategoryLikeActivity instance, NewsCategoryAdapter adapter) {
    // A direct field write across packages, so the adapter field must stay public for this line to
    // compile.
    instance.adapter = adapter;
  }
}
