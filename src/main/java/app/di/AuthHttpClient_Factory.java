/*
 * Supplies an OkHttpClient that, unlike the one from HttpClient_Factory, is built with a
 * ResponseInterceptor. get() resolves the three providers in the order context, cache, interceptor
 * and passes them to NetworkModule.provideAuthHttpClient. checkNotNullFromProvides then throws if
 * the module returns null. No provider result is stored, so each get() repeats all three lookups.
 */
package app.di;

import android.content.Context;

import app.data.network.ResponseInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@dagger.internal.DaggerGenerated
public final class AuthHttpClient_Factory implements dagger.internal.Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  private final Provider<okhttp3.Cache> cacheProvider;

  /**
   * Supplies the ResponseInterceptor, which is the one input that sets this client apart from the
   * one HttpClient_Factory builds.
   */
  private final Provider<ResponseInterceptor> tokenRefreshInterceptorProvider;

  public AuthHttpClient_Factory(Provider<Context> contextProvider,
      Provider<okhttp3.Cache> cacheProvider,
      Provider<ResponseInterceptor> tokenRefreshInterceptorProvider) {
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
    this.tokenRefreshInterceptorProvider = tokenRefreshInterceptorProvider;
  }

  public static AuthHttpClient_Factory create(Provider<Context> contextProvider,
      Provider<okhttp3.Cache> cacheProvider,
      Provider<ResponseInterceptor> tokenRefreshInterceptorProvider) {
    return new AuthHttpClient_Factory(contextProvider, cacheProvider, tokenRefreshInterceptorProvider);
  }

  public static OkHttpClient createInstance(Context context, okhttp3.Cache cache,
      ResponseInterceptor tokenRefreshInterceptor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthHttpClient(context, cache, tokenRefreshInterceptor));
  }

  @Override
  public OkHttpClient get() {
    return createInstance(contextProvider.get(), cacheProvider.get(), tokenRefreshInterceptorProvider.get());
  }
}
