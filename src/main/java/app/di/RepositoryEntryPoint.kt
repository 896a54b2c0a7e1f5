/*
 * Lets code that cannot take constructor injection fetch the two singleton repositories from the
 * application-wide Hilt component, through EntryPoints.
 */
package app.di

import app.data.DataReportRepositoryImpl
import app.data.RepositoryImpl
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface RepositoryEntryPoint {
    fun dataReportRepositoryImpl(): DataReportRepositoryImpl
    fun repositoryImpl(): RepositoryImpl
}
