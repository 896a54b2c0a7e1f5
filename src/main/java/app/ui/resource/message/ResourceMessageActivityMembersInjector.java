/*
 * Fills the adapter field of a ResourceMessageActivity. injectMembers takes an adapter from the
 * provider and passes it to the static injectAdapter, which assigns the field directly. A repeated
 * call overwrites the field with whatever the provider gives next.
 */
package app.ui.resource.message;

import com.lanrerio.forbes.ui.resource.message.ResourceMessageActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ResourceMessageActivityMembersInjector implements MembersInjector<ResourceMessageActivity> {
  private final Provider<ResourceMessageAdapter> adapterProvider;

  public ResourceMessageActivityMembersInjector(Provider<ResourceMessageAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ResourceMessageActivity> create(
      Provider<ResourceMessageAdapter> adapterProvider) {
    return new ResourceMessageActivityMembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(ResourceMessageActivity instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.lanrerio.forbes.ui.resource.message.ResourceMessageActivity.adapter")
  public static void injectAdapter(ResourceMessageActivity instance,
      ResourceMessageAdapter adapter) {
    // ResourceMessageActivity lives in another package, so this field must be public. A null
    // adapter is stored without a check.
    instance.adapter = adapter;
  }
}
