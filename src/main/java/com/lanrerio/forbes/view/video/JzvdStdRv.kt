/*
 * Extends the JzvdStd player for use in lists. It carries an int id that the caller sets, can mute
 * the current media, and passes each progress tick and each state change to one optional listener
 * each. Every override runs the superclass first and only then notifies.
 */
package com.lanrerio.forbes.view.video

import android.content.Context
import android.util.AttributeSet
import cn.jzvd.JzvdStd

/**
 * 列表里用的播放器: 带视频 id、静音, 以及进度与状态回调
 */
class JzvdStdRv @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JzvdStd(context, attrs) {
    /**
     * Only stored and returned here; it is 0 until setVideoId is called.
     */
    private var vid = 0
    private var progressListener: ((progress: Int, position: Long, duration: Long) -> Unit)? = null
    private var stateUiListener: ((state: Int) -> Unit)? = null

    fun videoId(): Int = vid

    fun setVideoId(id: Int) {
        vid = id
    }

    fun mute(mute: Boolean) {
        val volume = if (mute) 0f else 1f
        // The volume goes only to the current mediaInterface; while that is null the call has no
        // effect, and nothing is kept for later.
        mediaInterface?.setVolume(volume, volume)
    }

    fun setVideoProgressListener(listener: (progress: Int, position: Long, duration: Long) -> Unit) {
        // A new listener replaces the previous one; there is one slot for progress and one for
        // state.
        progressListener = listener
    }

    fun setStateUiListener(listener: (state: Int) -> Unit) {
        stateUiListener = listener
    }

    override fun onProgress(progress: Int, position: Long, duration: Long) {
        super.onProgress(progress, position, duration)
        progressListener?.invoke(progress, position, duration)
    }

    // 每次状态变化后回调
    override fun onStateNormal() {
        super.onStateNormal()
        // state is read after super.onStateNormal, so the listener gets the value as it stands
        // once the superclass is done; every state override below follows the same pattern.
        stateUiListener?.invoke(state)
    }

    override fun onStatePreparing() {
        super.onStatePreparing()
        stateUiListener?.invoke(state)
    }

    override fun onStatePreparingPlaying() {
        super.onStatePreparingPlaying()
        stateUiListener?.invoke(state)
    }

    override fun onStatePreparingChangeUrl() {
        super.onStatePreparingChangeUrl()
        stateUiListener?.invoke(state)
    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        stateUiListener?.invoke(state)
    }

    override fun onStatePause() {
        super.onStatePause()
        stateUiListener?.invoke(state)
    }

    override fun onStateError() {
        super.onStateError()
        stateUiListener?.invoke(state)
    }

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        stateUiListener?.invoke(state)
    }
}
