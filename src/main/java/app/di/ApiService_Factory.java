package app.di;

import app.data.network.CommonService;

import javax.inject.Provider;

import o.u;

/**
 * Uses the same kind of u as RefreshService_Factory, but goes through provideApiService.
 */
@f.n.e_2
public final class ApiService_Factory implements f.n.h_2<CommonService> {
  private final Provider<u> retrofitProvider;

  public ApiService_Factory(Provider<u> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiService_Factory create(Provider<u> retrofitProvider) {
    return new ApiService_Factory(retrofitProvider);
  }

  public static CommonService createInstance(u retrofit) {
    return f.n.q.f(NetworkModule.INSTANCE.provideApiService(retrofit));
  }

  @Override
  public CommonService get() {
    return createInstance(retrofitProvider.get());
  }
}
