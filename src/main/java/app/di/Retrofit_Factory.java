/*
 * Supplies a Retrofit for injection. It resolves an OkHttpClient on every get() and passes it to
 * NetworkModule.provideRetrofit, and a null result is rejected with an exception.
 */
package app.di;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Turns an OkHttpClient into a Retrofit through provideRetrofit. ApiRetrofit_Factory uses provideApiRetrofit.
 */
@dagger.internal.DaggerGenerated
public final class Retrofit_Factory implements dagger.internal.Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public Retrofit_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static Retrofit_Factory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new Retrofit_Factory(okHttpClientProvider);
  }

  public static Retrofit createInstance(OkHttpClient okHttpClient) {
    // Both Retrofit factories take an OkHttpClient. Which client reaches this one is decided by
    // whoever constructs the factory, not here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(okHttpClient));
  }

  @Override
  public Retrofit get() {
    return createInstance(okHttpClientProvider.get());
  }
}
