package app.di;

import javax.inject.Provider;

import l.c0;

import o.u;

/**
 * Same input type as Retrofit_Factory, but goes through provideApiRetrofit. The two can therefore
 * produce differently configured u values.
 */
@f.n.e_2
public final class ApiRetrofit_Factory implements f.n.h_2<u> {
  private final Provider<c0> okHttpClientProvider;

  public ApiRetrofit_Factory(Provider<c0> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static ApiRetrofit_Factory create(Provider<c0> okHttpClientProvider) {
    return new ApiRetrofit_Factory(okHttpClientProvider);
  }

  public static u createInstance(c0 okHttpClient) {
    return f.n.q.f(NetworkModule.INSTANCE.provideApiRetrofit(okHttpClient));
  }

  @Override
  public u get() {
    return createInstance(okHttpClientProvider.get());
  }
}
