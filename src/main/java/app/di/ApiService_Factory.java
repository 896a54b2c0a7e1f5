/*
 * Supplies a CommonService for injection. Each get() resolves a Retrofit from the provider, and
 * createInstance passes it to NetworkModule.provideApiService. The result is checked so that a
 * null from the module throws instead of being returned.
 */
package app.di;

import app.data.network.CommonService;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Uses the same kind of Retrofit as RefreshService_Factory, but goes through provideApiService.
 */
@dagger.internal.DaggerGenerated
public final class ApiService_Factory implements dagger.internal.Factory<CommonService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new ApiService_Factory(retrofitProvider);
  }

  /**
   * A static form used by get(). A caller that already holds a Retrofit can call it directly.
   */
  public static CommonService createInstance(Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiService(retrofit));
  }

  @Override
  public CommonService get() {
    return createInstance(retrofitProvider.get());
  }
}
