/*
 * Stamps a news item with the current time and inserts it into the local news table, then emits
 * whether the insert returned a usable row id.
 */
package app.data

import com.lanrerio.forbes.data.entity.NewsItemEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AddHistoryNewsFlow(
    private val newsItemEntity: NewsItemEntity,
    private val repository: RepositoryImpl
) {
    fun execute(): Flow<Boolean> = flow {
        newsItemEntity.insert_time = System.currentTimeMillis()
        val id = repository.database().getNewsListDao().insert(newsItemEntity)
        // A returned id of -1 emits false, and any other id emits true.
        emit(id != -1L)
    }
}
