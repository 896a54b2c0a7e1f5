/*
 * Decides whether the top of an image is light or dark by sampling its upper corners, and loads
 * user info and home data from repositoryImpl. Each call launches a coroutine in viewModelScope
 * and publishes its result to a LiveData. Repository failures go to handleError and leave the
 * LiveData unchanged.
 */
package com.lanrerio.forbes.ui.me

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.palette.graphics.Palette
import app.base.BaseViewModel
import com.lanrerio.forbes.data.entity.UserHomeEntity
import com.lanrerio.forbes.data.entity.UserInfoEntity
import app.data.RepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 *    desc   : 个人中心
 */
@HiltViewModel
class MeViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Filled by Hilt member injection after construction; getUserInfo or userHome before then
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repositoryImpl: RepositoryImpl

    val userInfoLiveData = MutableLiveData<UserInfoEntity>()

    val userHomeLiveData = MutableLiveData<Pair<Boolean, UserHomeEntity>>()

    val statusBarLiveData = MutableLiveData<Boolean>()
    //    颜色判断 =>白色true,黑色false
    fun getStatusBarColor(resource: Bitmap) {
        viewModelScope.launch {
            flow<Boolean> {
                // Takes top-left and top-right tiles a quarter of the width and height, e.g. a
                // 400x200 image gives two 100x50 tiles at x 0 and x 300.
                val leftCorner = Bitmap.createBitmap(resource, 0, 0, resource.width / 4, resource.height / 4)
                val rightCorner = Bitmap.createBitmap(
                    resource,
                    resource.width - resource.width / 4,
                    0,
                    resource.width / 4,
                    resource.height / 4
                )

                val leftPalette = Palette.from(leftCorner).generate()
                val rightPalette = Palette.from(rightCorner).generate()


                // White is the fallback when a palette finds no swatch, which pushes the result
                // toward true.
                val leftColor = leftPalette.getDominantColor(Color.WHITE)
                val rightColor = rightPalette.getDominantColor(Color.WHITE)

                // Luminance is on a 0 to 255 scale, so the average of the two corners above 127
                // counts as light.
                val value = (luminance(leftColor) + luminance(rightColor)) / 2 > 127
                // The tiles are recycled only after both palettes are generated from them.
                leftCorner.recycle()
                rightCorner.recycle()

                emit(value)
            }.flowOn(Dispatchers.Default)
                .collect {
                    statusBarLiveData.value = it
                }
        }

    }

    private fun luminance(color: Int): Float {
        // Masks drop alpha; e.g. 0xFF336699 gives 51, 102, 153 and a luminance of about 94.8.
        val red = (0xff0000 and color) shr 16
        val green = (0x00ff00 and color) shr 8
        val blue = 0x0000ff and color
        return 0.2126f * red + 0.7152f * green + 0.0722f * blue
    }

    /**
     * 获取UserInfo
     */
    fun getUserInfo() {
        viewModelScope.launch {
            repositoryImpl.getUserInfo()
                .catch {
                    handleError(it)
                }
                .collect {
                    userInfoLiveData.value = it
                }
        }
    }

    /**
     * 获取UserHome
     */
    fun userHome(user_id: Int, refreshList: Boolean) {
        viewModelScope.launch {
            repositoryImpl.userHome(user_id)
                .catch {
                    handleError(it)
                }
                .collect {
                    // The refreshList flag is paired with the data so observers can tell a refresh
                    // request from other loads.
                    userHomeLiveData.value = Pair(refreshList, it)
                }
        }
    }
}
