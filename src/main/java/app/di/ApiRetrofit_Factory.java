/*
 * Supplies a Retrofit for dependency injection. It resolves an OkHttpClient from its provider on
 * every get() and passes it through createInstance to NetworkModule.provideApiRetrofit, whose
 * result must not be null.
 */
package app.di;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Same input type as Retrofit_Factory, but goes through provideApiRetrofit. The two can therefore
 * produce differently configured Retrofit values.
 */
@dagger.internal.DaggerGenerated
public final class ApiRetrofit_Factory implements dagger.internal.Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiRetrofit_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static ApiRetrofit_Factory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiRetrofit_Factory(okHttpClientProvider);
  }

  public static Retrofit createInstance(OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws a NullPointerException if provideApiRetrofit returns null,
    // so a null never reaches a consumer.
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiRetrofit(okHttpClient));
  }

  @Override
  public Retrofit get() {
    return createInstance(okHttpClientProvider.get());
  }
}
