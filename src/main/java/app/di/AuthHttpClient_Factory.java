package app.di;

import android.content.Context;

import app.data.network.ResponseInterceptor;

import javax.inject.Provider;

import l.c0;

/**
 * This client differs from the one built by HttpClient_Factory only by taking the
 * ResponseInterceptor as well.
 */
@f.n.e_2
public final class AuthHttpClient_Factory implements f.n.h_2<c0> {
  private final Provider<Context> contextProvider;

  private final Provider<l.c_2> cacheProvider;

  private final Provider<ResponseInterceptor> tokenRefreshInterceptorProvider;

  public AuthHttpClient_Factory(Provider<Context> contextProvider,
      Provider<l.c_2> cacheProvider,
      Provider<ResponseInterceptor> tokenRefreshInterceptorProvider) {
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
    this.tokenRefreshInterceptorProvider = tokenRefreshInterceptorProvider;
  }

  public static AuthHttpClient_Factory create(Provider<Context> contextProvider,
      Provider<l.c_2> cacheProvider,
      Provider<ResponseInterceptor> tokenRefreshInterceptorProvider) {
    return new AuthHttpClient_Factory(contextProvider, cacheProvider, tokenRefreshInterceptorProvider);
  }

  public static c0 createInstance(Context context, l.c_2 cache,
      ResponseInterceptor tokenRefreshInterceptor) {
    return f.n.q.f(NetworkModule.INSTANCE.provideAuthHttpClient(context, cache, tokenRefreshInterceptor));
  }

  @Override
  public c0 get() {
    // All three providers are resolved on every call. A new client is built from them each time.
    return createInstance(contextProvider.get(), cacheProvider.get(), tokenRefreshInterceptorProvider.get());
  }
}
