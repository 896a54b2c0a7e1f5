/*
 * Supplies a plain OkHttpClient for injection. On each get() it resolves a Context and then a
 * Cache and passes them to NetworkModule.provideHttpClient, and checkNotNullFromProvides rejects a
 * null result.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds an OkHttpClient from a Context and the okhttp3.Cache value, without a ResponseInterceptor.
 */
@dagger.internal.DaggerGenerated
public final class HttpClient_Factory implements dagger.internal.Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  private final Provider<okhttp3.Cache> cacheProvider;

  public HttpClient_Factory(Provider<Context> contextProvider,
      Provider<okhttp3.Cache> cacheProvider) {
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
  }

  public static HttpClient_Factory create(Provider<Context> contextProvider,
      Provider<okhttp3.Cache> cacheProvider) {
    return new HttpClient_Factory(contextProvider, cacheProvider);
  }

  /**
   * A static form used by get(). AuthHttpClient_Factory.createInstance takes the same two
   * arguments plus a ResponseInterceptor.
   */
  public static OkHttpClient createInstance(Context context, okhttp3.Cache cache) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpClient(context, cache));
  }

  @Override
  public OkHttpClient get() {
    return createInstance(contextProvider.get(), cacheProvider.get());
  }
}
