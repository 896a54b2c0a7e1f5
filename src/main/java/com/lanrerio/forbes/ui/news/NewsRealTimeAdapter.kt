/*
 * Shows news flash items as a vertical, endlessly repeating ViewPager2 list that scrolls itself.
 * The item count is reported as Int.MAX_VALUE, and each position is mapped back into the backing
 * list with a modulo. A main-thread Handler runs each scroll step as a fake drag. The page-change
 * callback then queues the next step once the pager goes idle, so each scroll schedules the one
 * after it. Lifecycle events turn this chain on at resume and off at stop or destroy.
 */
package com.lanrerio.forbes.ui.news

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lanrerio.forbes.app.BaseViewBindingViewHolder
import app.util.CountdownUtil
import app.util.DateUtil
import com.lanrerio.forbes.util.OnItemClickListener
import com.lanrerio.forbes.data.entity.NewsRealTimeItemEntity
import com.lanrerio.forbes.databinding.ItemNewsRealTimeBinding

/**
 * 快讯列表
 */
class NewsRealTimeAdapter constructor(private val lifecycleOwner: LifecycleOwner, private val viewPager2: ViewPager2) :
    RecyclerView.Adapter<BaseViewBindingViewHolder>() {

    private val data = mutableListOf<NewsRealTimeItemEntity>()

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Gives an effectively endless list; getItemData folds each position back into the data with a
     * modulo.
     */
    override fun getItemCount(): Int = Int.MAX_VALUE

    // 轮播任务
    private val LOOP_TAG = 1
    private var loopInterval = 4000L
    private var looper = false
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            // Each tick drags the pager by one 62nd of its measured height. The negative offset
            // moves it toward the next page.
            LOOP_TAG -> {
                viewPager2.beginFakeDrag()
                CountdownUtil.countdownCoroutines(
                    8, 61,
                    onTick = {
                        viewPager2.fakeDragBy((-viewPager2.getMeasuredHeight()).toFloat() / 62)
                    },
                    onFinish = {
                        viewPager2.endFakeDrag()
                    },
                    lifecycleOwner.lifecycle.coroutineScope
                )
            }
        }
        // Returning true marks the message as handled.
        true
    }

    init {
        // 设置轮播任务
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> looper(true)
                Lifecycle.Event.ON_STOP -> looper(false)
                Lifecycle.Event.ON_DESTROY -> looper(false)
                else -> {}
            }
        })
        // 滚动结束重新发消息
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Clearing pending messages first leaves at most one queued step after each
                // settled scroll.
                if (state == ViewPager2.SCROLL_STATE_IDLE && looper) {
                    handler.removeMessages(LOOP_TAG)
                    handler.sendEmptyMessageDelayed(LOOP_TAG, loopInterval)
                }
            }
        })
    }

    fun getItemData(position: Int): NewsRealTimeItemEntity? {
        // With 3 items, position 7 gives index 1. Kotlin's % keeps the sign of the dividend, so a
        // negative position returns null here.
        val index = position % data.size
        if (index < 0 || index >= data.size) {
            return null
        }
        return data[index]
    }

    /**
     * The flag is also read by the idle callback, so turning it off stops the chain of rescheduled
     * scrolls.
     */
    fun looper(looper: Boolean) {
        this.looper = looper
        if (this.looper) {
            handler.sendEmptyMessageDelayed(LOOP_TAG, loopInterval)
        } else {
            handler.removeMessages(LOOP_TAG)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewBindingViewHolder {
        val viewBinding = ItemNewsRealTimeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val holder = BaseViewBindingViewHolder(viewBinding)
        viewBinding.root.setOnClickListener {
            onItemClickListener?.onItemClick(
                this,
                viewBinding.root,
                holder.absoluteAdapterPosition
            )
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewBindingViewHolder, position: Int) {
        if (data.isEmpty()) {
            return
        }
        val viewBinding = holder.binding as ItemNewsRealTimeBinding
        val item = getItemData(position)
        // published_at is multiplied by 1000 before formatting as a timestamp. A missing item
        // formats time 0.
        val time = DateUtil.format((item?.published_at ?: 0) * 1000, "HH:mm")
        val spannable = SpannableString("$time  ${item?.title}")
        // Both spans cover only the leading time text, which is shown in red at 13 dp before the
        // title.
        val timeLen: Int = time.length
        // 文本颜色
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#DD0000")),
            0,
            timeLen,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 字体大小
        spannable.setSpan(
            AbsoluteSizeSpan(13, true),
            0,
            timeLen,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewBinding.titleTv.text = spannable
    }


    fun setData(list: MutableList<NewsRealTimeItemEntity>) {
        // The items are copied into the adapter's own list, then every visible row is rebound.
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

}
