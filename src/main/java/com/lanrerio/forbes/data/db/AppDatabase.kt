/*
 * Declares the Room schema of four entity tables at version 2 and exposes a DAO for each; changing
 * these entities' columns needs a higher version and a matching migration.
 */
package com.lanrerio.forbes.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.data.user.DataReportDao
import app.data.user.ImageUrlsConverter
import app.data.user.NewsCategoryDao
import app.data.user.NewsListDao
import app.data.user.UserInfoDao
import com.lanrerio.forbes.data.entity.CategoriesItemEntity
import com.lanrerio.forbes.data.entity.DataReportEntity
import com.lanrerio.forbes.data.entity.NewsItemEntity
import com.lanrerio.forbes.data.entity.UserInfoEntity

/**
 * Room database "forbers.db". AppDatabase_Impl implements the DAO getters.
 */
@Database(
    entities = [CategoriesItemEntity::class, UserInfoEntity::class, NewsItemEntity::class, DataReportEntity::class],
    version = 2,
    exportSchema = false
)
/**
 * ImageUrlsConverter lets Room store List<String> fields such as NewsItemEntity.image_urls in a
 * single column.
 */
@TypeConverters(ImageUrlsConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getCategoryDao(): NewsCategoryDao

    abstract fun getDataReportDao(): DataReportDao

    abstract fun getNewsListDao(): NewsListDao

    abstract fun getUserInfoDao(): UserInfoDao
}
