/*
 * Tells Hilt how to build the two repository singletons, each created once per application
 * component. Both receive the AppDatabase singleton from RoomModule together with CommonService.
 * The data-report repository also gets the application Context, not an Activity one.
 */
package app.di

import android.content.Context
import app.data.DataReportRepositoryImpl
import app.data.RepositoryImpl
import app.data.network.CommonService
import com.lanrerio.forbes.data.db.AppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {
    @Provides
    @Singleton
    fun provideDataReportRepository(@ApplicationContext context: Context, api: CommonService, db: AppDatabase): DataReportRepositoryImpl {
        return DataReportRepositoryImpl(context, api, db)
    }

    @Provides
    @Singleton
    fun provideRepository(api: CommonService, db: AppDatabase): RepositoryImpl {
        return RepositoryImpl(api, db)
    }
}
