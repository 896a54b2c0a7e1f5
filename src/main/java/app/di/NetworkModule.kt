/*
 * Builds the OkHttp clients, the Retrofit instances and the CommonService proxies as singletons.
 * The graph has no cycle: the api client needs ResponseInterceptor, which needs the refresh
 * service, whose client is built without it.
 */
package app.di

import android.content.Context
import app.config.EnvironmentConfig
import app.data.network.CommonService
import app.data.network.ParamsInterceptor
import app.data.network.ResponseInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Two stacks: the refresh one (@RefreshTokenAnnotation) without the ResponseInterceptor, and the
 * api one that every repository uses. The base URL is read once, when the first Retrofit is built.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * 10L * 1024 * 1024 = 10,485,760 bytes under cacheDir/http. This single instance is shared by
     * both clients.
     */
    @Provides
    @Singleton
    fun provideCache(@ApplicationContext context: Context): Cache =
        Cache(File(context.cacheDir, "http"), 10L * 1024 * 1024)

    /**
     * The refresh stack has only ParamsInterceptor, so a 401 here is returned as is and cannot
     * start another refresh.
     */
    @Provides
    @Singleton
    @RefreshTokenAnnotation
    fun provideHttpClient(@ApplicationContext context: Context, cache: Cache): OkHttpClient =
        OkHttpClient.Builder().cache(cache).addInterceptor(ParamsInterceptor(context)).build()

    /**
     * The ResponseInterceptor goes first, so its retry passes ParamsInterceptor again.
     */
    @Provides
    @Singleton
    fun provideAuthHttpClient(
        @ApplicationContext context: Context, cache: Cache, tokenRefreshInterceptor: ResponseInterceptor
    ): OkHttpClient = OkHttpClient.Builder().cache(cache)
        .addInterceptor(tokenRefreshInterceptor).addInterceptor(ParamsInterceptor(context)).build()

    @Provides
    @Singleton
    @RefreshTokenAnnotation
    fun provideRetrofit(@RefreshTokenAnnotation okHttpClient: OkHttpClient): Retrofit = retrofit(okHttpClient)

    /**
     * Unqualified, so it gets the client from provideAuthHttpClient, which carries both
     * interceptors.
     */
    @Provides
    @Singleton
    fun provideApiRetrofit(okHttpClient: OkHttpClient): Retrofit = retrofit(okHttpClient)

    /**
     * This service is injected into ResponseInterceptor.
     */
    @Provides
    @Singleton
    @RefreshTokenAnnotation
    fun provideRefreshService(@RefreshTokenAnnotation retrofit: Retrofit): CommonService =
        retrofit.create(CommonService::class.java)

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): CommonService = retrofit.create(CommonService::class.java)

    /**
     * Retrofit rejects a base URL whose path does not end in '/', and replies are parsed with
     * Gson.
     */
    private fun retrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(EnvironmentConfig.appDomain)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
