/*
 * Fills the adapter field of a ResourceListFragment from a provider. injectMembers takes one
 * adapter from the provider and passes it to the static injectAdapter, which writes the field
 * directly. Because the fragment is in this package, the field needs no more than package access.
 */
package app.resource.di;

import app.ui.resource.ResourceListAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ResourceListFragmentMembersInjector implements MembersInjector<ResourceListFragment> {
  /**
   * Read on each injectMembers call, never held as a cached value.
   */
  private final Provider<ResourceListAdapter> adapterProvider;

  public ResourceListFragmentMembersInjector(Provider<ResourceListAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ResourceListFragment> create(
      Provider<ResourceListAdapter> adapterProvider) {
    return new ResourceListFragmentMembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(ResourceListFragment instance) {
    // Calls get on every injection, so whether the adapter is new or shared depends on the
    // provider.
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Static, so the write needs no injector instance; it replaces whatever the field held before.
   */
  @InjectedFieldSignature("app.resource.di.ResourceListFragment.adapter")
  public static void injectAdapter(ResourceListFragment instance, ResourceListAdapter adapter) {
    instance.adapter = adapter;
  }
}
