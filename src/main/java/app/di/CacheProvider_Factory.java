/*
 * Feeds the okhttp3.Cache that HttpClient_Factory and AuthHttpClient_Factory both take as input.
 * get() resolves the Context again on each call, and createInstance throws if provideCache returns
 * null.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds the okhttp3.Cache value from a Context through NetworkModule.provideCache. Nothing here caches
 * the result.
 */
@dagger.internal.DaggerGenerated
public final class CacheProvider_Factory implements dagger.internal.Factory<okhttp3.Cache> {
  private final Provider<Context> contextProvider;

  public CacheProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static CacheProvider_Factory create(Provider<Context> contextProvider) {
    return new CacheProvider_Factory(contextProvider);
  }

  /**
   * A static form used by get(). It can be called directly with a Context.
   */
  public static okhttp3.Cache createInstance(Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCache(context));
  }

  @Override
  public okhttp3.Cache get() {
    return createInstance(contextProvider.get());
  }
}
