package app.di;

import android.content.Context;

import javax.inject.Provider;

import l.c0;

/**
 * Builds a c0 from a Context and the l.c_2 value, without a ResponseInterceptor.
 */
@f.n.e_2
public final class HttpClient_Factory implements f.n.h_2<c0> {
  private final Provider<Context> contextProvider;

  private final Provider<l.c_2> cacheProvider;

  public HttpClient_Factory(Provider<Context> contextProvider,
      Provider<l.c_2> cacheProvider) {
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
  }

  public static HttpClient_Factory create(Provider<Context> contextProvider,
      Provider<l.c_2> cacheProvider) {
    return new HttpClient_Factory(contextProvider, cacheProvider);
  }

  public static c0 createInstance(Context context, l.c_2 cache) {
    return f.n.q.f(NetworkModule.INSTANCE.provideHttpClient(context, cache));
  }

  @Override
  public c0 get() {
    // Both providers are resolved on every call, and nothing is cached here.
    return createInstance(contextProvider.get(), cacheProvider.get());
  }
}
