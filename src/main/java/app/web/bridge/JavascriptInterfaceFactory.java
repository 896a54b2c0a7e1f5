/*
 * Creates JavascriptBridge objects from three providers: a FragmentActivity, a CommonService and a
 * RepositoryImpl. get takes one value from each provider and passes them to newInstance, which
 * calls the bridge constructor in that same order. Every get call makes a new bridge, and its
 * inputs are new or shared as each provider decides. The static methods let callers build a bridge
 * without keeping a factory.
 */
package app.web.bridge;

import app.data.RepositoryImpl;
import app.data.network.CommonService;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class JavascriptInterfaceFactory implements Factory<JavascriptBridge> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<CommonService> apiProvider;

  private final Provider<RepositoryImpl> repositoryImplProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public JavascriptInterfaceFactory(Provider<FragmentActivity> activityProvider,
      Provider<CommonService> apiProvider, Provider<RepositoryImpl> repositoryImplProvider) {
    this.activityProvider = activityProvider;
    this.apiProvider = apiProvider;
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public JavascriptBridge get() {
    // Providers are read in argument order (activity, then service, then repository), so any work
    // done to build them also happens in that order.
    return newInstance(activityProvider.get(), apiProvider.get(), repositoryImplProvider.get());
  }

  /**
   * Same as the constructor; callers use it in place of new.
   */
  public static JavascriptInterfaceFactory create(Provider<FragmentActivity> activityProvider,
      Provider<CommonService> apiProvider, Provider<RepositoryImpl> repositoryImplProvider) {
    return new JavascriptInterfaceFactory(activityProvider, apiProvider, repositoryImplProvider);
  }

  /**
   * Builds a bridge from values that already exist, with no providers involved.
   */
  public static JavascriptBridge newInstance(FragmentActivity activity, CommonService api,
      RepositoryImpl repositoryImpl) {
    return new JavascriptBridge(activity, api, repositoryImpl);
  }
}
