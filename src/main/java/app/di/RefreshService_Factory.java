/*
 * Supplies a CommonService for injection through NetworkModule.provideRefreshService, using a
 * Retrofit resolved again on every get(). If the module returns null, checkNotNullFromProvides
 * throws. It has the same input and output types as ApiService_Factory and differs only in the
 * module method it calls.
 */
package app.di;

import app.data.network.CommonService;

import javax.inject.Provider;

import retrofit2.Retrofit;

@dagger.internal.DaggerGenerated
public final class RefreshService_Factory implements dagger.internal.Factory<CommonService> {
  private final Provider<Retrofit> retrofitProvider;

  public RefreshService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static RefreshService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new RefreshService_Factory(retrofitProvider);
  }

  public static CommonService createInstance(Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRefreshService(retrofit));
  }

  @Override
  public CommonService get() {
    return createInstance(retrofitProvider.get());
  }
}
