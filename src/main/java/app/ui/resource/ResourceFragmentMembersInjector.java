/*
 * Fills the adapter field of a ResourceFragment. injectMembers asks the provider for an adapter
 * and passes it to the static injectAdapter, which assigns the field directly, so a second call
 * replaces the adapter with whatever the provider returns next.
 */
package app.ui.resource;

import com.lanrerio.forbes.ui.resource.ResourceFragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ResourceFragmentMembersInjector implements MembersInjector<ResourceFragment> {
  private final Provider<ResourceListAdapter> adapterProvider;

  public ResourceFragmentMembersInjector(Provider<ResourceListAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ResourceFragment> create(
      Provider<ResourceListAdapter> adapterProvider) {
    return new ResourceFragmentMembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(ResourceFragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.lanrerio.forbes.ui.resource.ResourceFragment.adapter")
  public static void injectAdapter(ResourceFragment instance, ResourceListAdapter adapter) {
    // Plain field write. ResourceFragment sits in another package, so the field must be public. A
    // null adapter is stored without a check.
    instance.adapter = adapter;
  }
}
