/*
 * Assigns a ResourceListAdapter to the adapter field of a ResourceSearchActivity. injectMembers
 * fetches one from its provider, while the static injectAdapter does only the field write, so
 * other injection code can reuse it with an adapter it already holds.
 */
package app.ui.resource.search;

import com.lanrerio.forbes.ui.resource.search.ResourceSearchActivity;

import app.ui.resource.ResourceListAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ResourceSearchActivityMembersInjector implements MembersInjector<ResourceSearchActivity> {
  private final Provider<ResourceListAdapter> adapterProvider;

  public ResourceSearchActivityMembersInjector(Provider<ResourceListAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ResourceSearchActivity> create(
      Provider<ResourceListAdapter> adapterProvider) {
    return new ResourceSearchActivityMembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(ResourceSearchActivity instance) {
    // Every call fetches from the provider, so injecting again replaces the adapter with whatever
    // the provider yields at that time.
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * The field is written directly, so it must stay visible to this class.
   */
  @InjectedFieldSignature("com.lanrerio.forbes.ui.resource.search.ResourceSearchActivity.adapter")
  public static void injectAdapter(ResourceSearchActivity instance, ResourceListAdapter adapter) {
    instance.adapter = adapter;
  }
}
