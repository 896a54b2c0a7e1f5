/*
 * Sets the javascriptInterface field of a WebViewActivity from a provider of JavascriptBridge.
 * injectMembers takes one bridge per call and hands it to the static injectJavascriptInterface,
 * which writes the field directly. When the provider uses JavascriptInterfaceFactory, each
 * injection gets a newly built bridge.
 */
package app.web.bridge;

import com.lanrerio.forbes.ui.web.WebViewActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class WebViewActivityMembersInjector implements MembersInjector<WebViewActivity> {
  /**
   * Read on every injectMembers call, never held as a stored bridge.
   */
  private final Provider<JavascriptBridge> javascriptInterfaceProvider;

  public WebViewActivityMembersInjector(
      Provider<JavascriptBridge> javascriptInterfaceProvider) {
    this.javascriptInterfaceProvider = javascriptInterfaceProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<JavascriptBridge> javascriptInterfaceProvider) {
    return new WebViewActivityMembersInjector(javascriptInterfaceProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // A single provider call per injection; a second injection replaces the bridge set by the
    // first.
    injectJavascriptInterface(instance, javascriptInterfaceProvider.get());
  }

  /**
   * Writes the field directly; WebViewActivity is in another package, so the field must be public.
   */
  @InjectedFieldSignature("com.lanrerio.forbes.ui.web.WebViewActivity.javascriptInterface")
  public static void injectJavascriptInterface(WebViewActivity instance,
      JavascriptBridge javascriptInterface) {
    instance.javascriptInterface = javascriptInterface;
  }
}
