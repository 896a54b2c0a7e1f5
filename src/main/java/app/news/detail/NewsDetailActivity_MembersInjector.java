package app.news.detail;

import com.lanrerio.forbes.ui.news.detail.NewsDetailActivity;

import app.news.NewsListAdapter;
import app.web.bridge.JavascriptBridge;

import f.g_2;
import f.n.e_2;
import f.n.j_2;

import javax.inject.Provider;

/**
 * Writes javascriptInterface, typed JavascriptBridge, and relationListAdapter, typed
 * NewsListAdapter, directly on the activity.
 */
@e_2
public final class NewsDetailActivity_MembersInjector implements g_2<NewsDetailActivity> {
  private final Provider<JavascriptBridge> javascriptInterfaceProvider;

  private final Provider<NewsListAdapter> relationListAdapterProvider;

  public NewsDetailActivity_MembersInjector(
      Provider<JavascriptBridge> javascriptInterfaceProvider,
      Provider<NewsListAdapter> relationListAdapterProvider) {
    this.javascriptInterfaceProvider = javascriptInterfaceProvider;
    this.relationListAdapterProvider = relationListAdapterProvider;
  }

  public static g_2<NewsDetailActivity> create(
      Provider<JavascriptBridge> javascriptInterfaceProvider,
      Provider<NewsListAdapter> relationListAdapterProvider) {
    return new NewsDetailActivity_MembersInjector(javascriptInterfaceProvider, relationListAdapterProvider);
  }

  @Override
  public void a(NewsDetailActivity instance) {
    // The bridge is set before the adapter. Each provider is asked once per injection, so what
    // each activity receives depends on those providers.
    injectJavascriptInterface(instance, javascriptInterfaceProvider.get());
    injectRelationListAdapter(instance, relationListAdapterProvider.get());
  }

  /**
   * Static, so a caller can set this one field without building a whole injector.
   */
  @j_2("com.lanrerio.forbes.ui.news.detail.NewsDetailActivity.javascriptInterface")
  public static void injectJavascriptInterface(NewsDetailActivity instance,
      JavascriptBridge javascriptInterface) {
    instance.javascriptInterface = javascriptInterface;
  }

  @j_2("com.lanrerio.forbes.ui.news.detail.NewsDetailActivity.relationListAdapter")
  public static void injectRelationListAdapter(NewsDetailActivity instance,
      NewsListAdapter relationListAdapter) {
    instance.relationListAdapter = relationListAdapter;
  }
}
