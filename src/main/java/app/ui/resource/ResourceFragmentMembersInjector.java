package app.ui.resource;

import com.lanrerio.forbes.ui.resource.ResourceFragment;

import f.g_2;
import f.n.e_2;
import f.n.j_2;

import javax.inject.Provider;

@e_2
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ResourceFragmentMembersInjector implements g_2<ResourceFragment> {
  private final Provider<ResourceListAdapter> adapterProvider;

  public ResourceFragmentMembersInjector(Provider<ResourceListAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static g_2<ResourceFragment> create(
      Provider<ResourceListAdapter> adapterProvider) {
    return new ResourceFragmentMembersInjector(adapterProvider);
  }

  @Override
  public void a(ResourceFragment instance) {
    // A new adapter is taken from the provider on every injection.
    injectAdapter(instance, adapterProvider.get());
  }

  @j_2("com.lanrerio.forbes.ui.resource.ResourceFragment.adapter")
  public static void injectAdapter(ResourceFragment instance, ResourceListAdapter adapter) {
    // Direct field write from another package, so adapter must stay public and non-final in
    // ResourceFragment.
    instance.adapter = adapter;
  }
}
