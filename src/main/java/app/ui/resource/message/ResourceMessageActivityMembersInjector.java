package app.ui.resource.message;

import com.lanrerio.forbes.ui.resource.message.ResourceMessageActivity;

import f.g_2;
import f.n.e_2;
import f.n.j_2;

import javax.inject.Provider;

@e_2
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ResourceMessageActivityMembersInjector implements g_2<ResourceMessageActivity> {
  private final Provider<ResourceMessageAdapter> adapterProvider;

  public ResourceMessageActivityMembersInjector(Provider<ResourceMessageAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static g_2<ResourceMessageActivity> create(
      Provider<ResourceMessageAdapter> adapterProvider) {
    return new ResourceMessageActivityMembersInjector(adapterProvider);
  }

  @Override
  public void a(ResourceMessageActivity instance) {
    // A new adapter is taken from the provider on every injection.
    injectAdapter(instance, adapterProvider.get());
  }

  @j_2("com.lanrerio.forbes.ui.resource.message.ResourceMessageActivity.adapter")
  public static void injectAdapter(ResourceMessageActivity instance,
      ResourceMessageAdapter adapter) {
    // Direct field write from another package, so adapter must stay public and non-final in
    // ResourceMessageActivity.
    instance.adapter = adapter;
  }
}
