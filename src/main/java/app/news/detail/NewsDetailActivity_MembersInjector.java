/*
 * Fills NewsDetailActivity's javascriptInterface field with a JavascriptBridge and its
 * relationListAdapter field with a NewsListAdapter. injectMembers asks each provider in turn,
 * bridge first, and passes the results to static setters that write the fields directly. Each
 * setter also works on its own. Both providers are stored at construction and queried again on
 * every injection.
 */
package app.news.detail;

import com.lanrerio.forbes.ui.news.detail.NewsDetailActivity;

import app.news.NewsListAdapter;
import app.web.bridge.JavascriptBridge;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NewsDetailActivity_MembersInjector implements MembersInjector<NewsDetailActivity> {
  private final Provider<JavascriptBridge> javascriptInterfaceProvider;

  private final Provider<NewsListAdapter> relationListAdapterProvider;

  public NewsDetailActivity_MembersInjector(
      Provider<JavascriptBridge> javascriptInterfaceProvider,
      Provider<NewsListAdapter> relationListAdapterProvider) {
    this.javascriptInterfaceProvider = javascriptInterfaceProvider;
    this.relationListAdapterProvider = relationListAdapterProvider;
  }

  public static MembersInjector<NewsDetailActivity> create(
      Provider<JavascriptBridge> javascriptInterfaceProvider,
      Provider<NewsListAdapter> relationListAdapterProvider) {
    return new NewsDetailActivity_MembersInjector(javascriptInterfaceProvider, relationListAdapterProvider);
  }

  @Override
  public void injectMembers(NewsDetailActivity instance) {
    // The bridge is requested and assigned before the adapter. If the adapter provider throws, the
    // bridge field is already set.
    injectJavascriptInterface(instance, javascriptInterfaceProvider.get());
    injectRelationListAdapter(instance, relationListAdapterProvider.get());
  }

  @InjectedFieldSignature("com.lanrerio.forbes.ui.news.detail.NewsDetailActivity.javascriptInterface")
  public static void injectJavascriptInterface(NewsDetailActivity instance,
      JavascriptBridge javascriptInterface) {
    // No null check. The value is stored as given, and a second injection replaces it.
    instance.javascriptInterface = javascriptInterface;
  }

  @InjectedFieldSignature("com.lanrerio.forbes.ui.news.detail.NewsDetailActivity.relationListAdapter")
  public static void injectRelationListAdapter(NewsDetailActivity instance,
      NewsListAdapter relationListAdapter) {
    // Sets only the adapter field and leaves the bridge field as it was.
    instance.relationListAdapter = relationListAdapter;
  }
}
