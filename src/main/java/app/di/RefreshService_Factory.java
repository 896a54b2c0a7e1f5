package app.di;

import app.data.network.CommonService;

import javax.inject.Provider;

import o.u;

/**
 * Builds the CommonService through provideRefreshService. ApiService_Factory uses
 * provideApiService instead.
 */
@f.n.e_2
public final class RefreshService_Factory implements f.n.h_2<CommonService> {
  private final Provider<u> retrofitProvider;

  public RefreshService_Factory(Provider<u> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static RefreshService_Factory create(Provider<u> retrofitProvider) {
    return new RefreshService_Factory(retrofitProvider);
  }

  public static CommonService createInstance(u retrofit) {
    return f.n.q.f(NetworkModule.INSTANCE.provideRefreshService(retrofit));
  }

  @Override
  public CommonService get() {
    return createInstance(retrofitProvider.get());
  }
}
