package app.di;

import javax.inject.Provider;

import l.c0;

import o.u;

/**
 * Turns a c0 into a u through provideRetrofit. ApiRetrofit_Factory uses provideApiRetrofit.
 */
@f.n.e_2
public final class Retrofit_Factory implements f.n.h_2<u> {
  private final Provider<c0> okHttpClientProvider;

  public Retrofit_Factory(Provider<c0> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static Retrofit_Factory create(Provider<c0> okHttpClientProvider) {
    return new Retrofit_Factory(okHttpClientProvider);
  }

  public static u createInstance(c0 okHttpClient) {
    return f.n.q.f(NetworkModule.INSTANCE.provideRetrofit(okHttpClient));
  }

  @Override
  public u get() {
    return createInstance(okHttpClientProvider.get());
  }
}
