/*
 * Writes the categories to the local category table with their list positions as order, then emits
 * true; the flow never emits false.
 */
package app.data

import com.lanrerio.forbes.data.entity.CategoriesItemEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SaveCategoriesFlow(
    private val categories: List<CategoriesItemEntity>,
    private val repository: RepositoryImpl
) {
    fun execute(): Flow<Boolean> = flow {
        // Each entry's order becomes its index, e.g. the third category gets order 2.
        categories.forEachIndexed {
            index, categoriesItemEntity -> categoriesItemEntity.order = index
        }
        repository.database().getCategoryDao().insertList(categories)
        emit(true)
    }
}
