package app.di;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds the l.c_2 value from a Context through NetworkModule.provideCache. Nothing here caches
 * the result.
 */
@f.n.e_2
public final class CacheProvider_Factory implements f.n.h_2<l.c_2> {
  private final Provider<Context> contextProvider;

  public CacheProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static CacheProvider_Factory create(Provider<Context> contextProvider) {
    return new CacheProvider_Factory(contextProvider);
  }

  public static l.c_2 createInstance(Context context) {
    return f.n.q.f(NetworkModule.INSTANCE.provideCache(context));
  }

  @Override
  public l.c_2 get() {
    return createInstance(contextProvider.get());
  }
}
