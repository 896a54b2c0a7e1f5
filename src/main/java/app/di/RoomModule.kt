/*
 * Builds the single Room database for the app and hands out its category DAO, so every injected
 * NewsCategoryDao shares one database instance.
 */
package app.di

import android.app.Application
import androidx.room.Room
import app.data.user.NewsCategoryDao
import com.lanrerio.forbes.data.db.AppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RoomModule {

    @Provides
    @Singleton
    fun provideAppDataBase(application: Application): AppDatabase {
        // fallbackToDestructiveMigration drops and recreates the tables when the schema version
        // changes without a migration, which loses stored rows. allowMainThreadQueries turns off
        // Room's main-thread check.
        return Room.databaseBuilder(application, AppDatabase::class.java, "forbers.db")
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .build()
    }

    @Provides
    @Singleton
    fun provideNewsCategoryDao(appDatabase: AppDatabase): NewsCategoryDao {
        // Taken from the singleton database, so it is the same DAO the database itself returns.
        return appDatabase.getCategoryDao()
    }
}
