/*
 * Loads a resource's detail and sends apply and report requests through repository flows,
 * publishing each result to a LiveData the screen observes. Apply and report turn the shared
 * loading state on and off around their requests, while detail does not. It also builds the styled
 * tag views shown on the detail screen.
 */
package com.lanrerio.forbes.ui.resource.detail

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanrerio.forbes.R
import app.base.BaseViewModel
import com.lanrerio.forbes.data.entity.ResourceDetailEntity
import app.data.RepositoryImpl
import com.lanrerio.forbes.util.dpToPx
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class ResourceDetailViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Must be injected before any request method runs, or the lateinit access throws.
     */
    @Inject
    lateinit var repositoryImpl: RepositoryImpl

    val detailLiveData = MutableLiveData<ResourceDetailEntity>()
    val applyLiveData = MutableLiveData<String>()
    val reportLiveData = MutableLiveData<String>()

    // 详情页读取的名称
    val messageLiveData get() = applyLiveData
    /**
     * Returns the same object as reportLiveData, so observers of either name see report results.
     */
    val toastLiveData get() = reportLiveData
    /**
     * These wrappers only forward to the methods below.
     */
    fun loadDetail(id: Int) = detail(id)
    fun applyContact(id: Int) = resourceApply(id)
    fun report(id: Int) = resourceReport(id)
    fun createTagView(context: Context, label: String) = createLabels(context, label)

    /**
     * Each call returns a new, unattached TextView, which the caller adds to a parent. Text size
     * is 11 in sp, and padding is 6 dp horizontally and 5 dp vertically.
     */
    fun createLabels(context: Context, label: String): TextView =
        TextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            textSize = 11F
            setTextColor(ContextCompat.getColor(context, R.color.main_gold_color))
            background = ContextCompat.getDrawable(context, R.drawable.resource_tag_bg)
            setPadding(6.dpToPx(), 5.dpToPx(), 6.dpToPx(), 5.dpToPx())
            text = label
        }

    /**
     * Errors go to handleError tagged "detail". Collection is cancelled when the ViewModel is
     * cleared.
     */
    fun detail(id: Int) {
        viewModelScope.launch {
            repositoryImpl.resourceDetail(id).catch {
                handleError(it, "detail")
            }.collect {
                detailLiveData.value = it
            }
        }
    }

    /**
     * onCompletion clears loading on success, error or cancellation. catch sits after it, so
     * upstream errors still reach handleError.
     */
    fun resourceApply(id: Int) {
        viewModelScope.launch {
            repositoryImpl.applyResource(id)
                .onStart { setLoading(true) }
                .onCompletion { setLoading(false) }
                .catch { handleError(it) }
                .collect {
                    applyLiveData.value = it
                }
        }
    }

    /**
     * Same pattern as resourceApply, but the result is read through toastLiveData.
     */
    fun resourceReport(id: Int) {
        viewModelScope.launch {
            repositoryImpl.reportResource(id)
                .onStart { setLoading(true) }
                .onCompletion { setLoading(false) }
                .catch { handleError(it) }
                .collect {
                    reportLiveData.value = it
                }
        }
    }
}
