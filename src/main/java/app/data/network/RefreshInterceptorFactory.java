/*
 * Supplies ResponseInterceptor instances for dependency injection. Each get() pulls a
 * CommonService from the stored provider and hands it to the ResponseInterceptor constructor
 * through createInstance, so every call builds a new interceptor.
 */
package app.data.network;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class RefreshInterceptorFactory implements dagger.internal.Factory<ResponseInterceptor> {
  private final Provider<CommonService> refreshServiceProvider;

  public RefreshInterceptorFactory(Provider<CommonService> refreshServiceProvider) {
    this.refreshServiceProvider = refreshServiceProvider;
  }

  public static RefreshInterceptorFactory create(
      Provider<CommonService> refreshServiceProvider) {
    return new RefreshInterceptorFactory(refreshServiceProvider);
  }

  /**
   * A static form used by get(). Any caller that already holds a CommonService can call it
   * directly to build the interceptor without a provider.
   */
  public static ResponseInterceptor createInstance(CommonService refreshService) {
    return new ResponseInterceptor(refreshService);
  }

  @Override
  public ResponseInterceptor get() {
    return createInstance(refreshServiceProvider.get());
  }
}
