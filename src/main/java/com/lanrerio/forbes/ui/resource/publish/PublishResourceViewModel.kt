/*
 * Sends a resource publish request through the repository's flow, toggles loading around it,
 * passes failures to the base error handler and exposes the returned entity through LiveData.
 */
package com.lanrerio.forbes.ui.resource.publish

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.lanrerio.forbes.data.entity.ResourcePublishEntity
import app.data.RepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class PublishResourceViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Field-injected, so it is set only after construction, and publishResource reads it when
     * called.
     */
    @Inject
    lateinit var repositoryImpl: RepositoryImpl

    val publishLiveData = MutableLiveData<ResourcePublishEntity>()
    /**
     * Returns the same mutable instance, so observers of publishResult can also set its value.
     */
    val publishResult get() = publishLiveData


    fun publishResource(
        type: Int, title: String,
        detail: String, industry: Int,
        labels: List<String>, contact_type: Int,
        contact: String, end_at: String?
    ) {
        viewModelScope.launch {
            repositoryImpl.publishResource(
                type, title,
                detail, industry,
                labels.toTypedArray(), contact_type,
                contact, end_at
            ).onStart {
                setLoading(true)
            }.onCompletion {
                setLoading(false)
            }.catch {
                handleError(it)
            }.collect {
                publishLiveData.value = it
            }
        }
    }
}
