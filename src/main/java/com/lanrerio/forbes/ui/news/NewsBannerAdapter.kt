/*
 * Runs an endless, auto-advancing image banner inside a ViewPager2 and keeps a RadioGroup of
 * indicator dots in step with it. Items are stored once, and every adapter position is mapped onto
 * them with modulo, so the pager can scroll without end in both directions. A main-thread Handler
 * moves the pager forward one page per message. The page-scroll callback schedules the next
 * message each time scrolling goes idle, and the lifecycle observer pauses or resumes that chain.
 * setData rebuilds the items and the dots and jumps to a start position far from zero.
 */
package com.lanrerio.forbes.ui.news

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.lanrerio.forbes.R
import com.lanrerio.forbes.app.BaseViewBindingViewHolder
import app.util.SizeUtils
import com.lanrerio.forbes.data.entity.NewsBannerItemEntity
import com.lanrerio.forbes.databinding.ItemNewsBannerBinding
import com.lanrerio.forbes.util.OnItemClickListener
import kotlin.math.absoluteValue

/**
 * 新闻banner适配器
 *
 */
class NewsBannerAdapter(
    private val lifecycleOwner: LifecycleOwner, private val viewPager2: ViewPager2, private val indicators: RadioGroup
) : RecyclerView.Adapter<BaseViewBindingViewHolder>() {

    private var onItemClickListener: OnItemClickListener? = null
    private var compositePageTransformer: CompositePageTransformer? = null
    /**
     * Holds the real items; adapter positions beyond its size are folded back onto it with
     * position % data.size.
     */
    private val data = mutableListOf<NewsBannerItemEntity>()

    // 循环相关
    private val loopTag = 1
    private var looper = false
    /**
     * Delay in milliseconds between automatic page advances.
     */
    private var loopInterval = 6000L
    /**
     * Each loopTag message moves the pager one page forward. That move ends in SCROLL_STATE_IDLE,
     * which posts the next message, so the loop chains itself.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == loopTag) {
            viewPager2.currentItem = viewPager2.currentItem + 1
        }
        true
    }

    init {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                // Existing messages are removed before posting, so resuming never leaves two
                // timers pending.
                Lifecycle.Event.ON_RESUME -> {
                    if (looper) {
                        handler.removeMessages(loopTag)
                        handler.sendEmptyMessageDelayed(loopTag, loopInterval)
                    }
                }

                Lifecycle.Event.ON_STOP -> {
                    if (looper) {
                        handler.removeMessages(loopTag)
                    }
                }

                Lifecycle.Event.ON_DESTROY -> {
                    if (looper) {
                        handler.removeMessages(loopTag)
                    }
                }

                else -> {}
            }
        })

        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // The timer restarts only when scrolling settles with more than one item. During a
                // drag or settle it is cancelled, so an auto-advance cannot fire mid-gesture.
                if (data.size > 1 && state == ViewPager2.SCROLL_STATE_IDLE && looper) {
                    handler.removeMessages(loopTag)
                    handler.sendEmptyMessageDelayed(loopTag, loopInterval)
                } else {
                    handler.removeMessages(loopTag)
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Dots are updated only when their count matches the data. For example, with 3
                // items, position 30002 checks dot 30002 % 3 = 2.
                if (data.size > 1 && this@NewsBannerAdapter.indicators.childCount == data.size) {
                    for (i in 0 until this@NewsBannerAdapter.indicators.childCount) {
                        this@NewsBannerAdapter.indicators.getChildAt(i).apply {
                            if (this is RadioButton) {
                                isChecked = i == position % data.size
                            }
                        }
                    }
                }
            }
        })
    }


    /**
     * 添加viewpager滑动动画
     */
    fun addPageTransformer(transformer: ViewPager2.PageTransformer) {
        // The composite is created and handed to the pager once. Later calls only add to it, so
        // transformers stack instead of replacing each other.
        if (compositePageTransformer == null) {
            compositePageTransformer = CompositePageTransformer()
            viewPager2.setPageTransformer(compositePageTransformer)
        }
        compositePageTransformer?.addTransformer(transformer)
    }

    /**
     * 获取news对象
     */
    fun getItemData(position: Int): NewsBannerItemEntity? {
        // Turns a virtual position into a list index. For example, position 30001 with 3 items
        // gives index 1.
        val realPosition = position % data.size
        return if (realPosition < 0 || realPosition >= data.size) {
            null
        } else {
            data[realPosition]
        }
    }

    /**
     * 开启或关闭自动循环
     */
    fun looper(looper: Boolean) {
        this.looper = looper
        if (looper) {
            // Schedules only the first advance. Later ones are posted by the idle scroll callback.
            handler.sendEmptyMessageDelayed(loopTag, loopInterval)
        } else {
            handler.removeMessages(loopTag)
        }
    }

    override fun onBindViewHolder(holder: BaseViewBindingViewHolder, position: Int) {
        // With no items there is nothing to bind, and the modulo below would divide by zero.
        if (data.isEmpty()) return
        val binding = holder.binding as ItemNewsBannerBinding
        // Maps the virtual position onto the real item, as getItemData does.
        val itemEntity = data[position % data.size]

        Glide.with(binding.imgIv).load(itemEntity.image_url).placeholder(R.mipmap.news_default_img).error(R.mipmap.news_default_img).into(binding.imgIv)
        // An empty title hides the text view instead of showing a blank line.
        if (itemEntity.title.isEmpty()) binding.titleTv.visibility = View.GONE
        else {
            binding.titleTv.visibility = View.VISIBLE
            binding.titleTv.text = itemEntity.title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewBindingViewHolder {
        val binding = ItemNewsBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = BaseViewBindingViewHolder(binding)
        binding.root.setOnClickListener { view ->
            if (onItemClickListener != null) {
                // The position reported is the virtual one and can be far above data.size.
                // Listeners should resolve it through getItemData.
                onItemClickListener!!.onItemClick(this, binding.root, holder.absoluteAdapterPosition)
            }
        }
        return holder
    }

    fun setData(list: List<NewsBannerItemEntity>) {
        indicators.removeAllViews()
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
        // Starting at a multiple of the size lets the user swipe backwards and still land on item
        // 0. For example, 3 items start at 30000, and 30000 % 3 = 0.
        viewPager2.setCurrentItem(data.size * 10000, false)

        // Dots are built only for two or more items. Dot 0 is checked to match the start position
        // chosen above.
        if (list.size > 1) {
            for (i in data.indices) {
                val indicator = RadioButton(indicators.context)
                indicator.background = ContextCompat.getDrawable(indicators.context, R.drawable.news_banner_indicator)
                indicator.buttonDrawable = null
                indicator.layoutParams = RadioGroup.LayoutParams(SizeUtils.dp2px(16), SizeUtils.dp2px(2))
                indicators.addView(indicator)
                if (i == 0) {
                    indicator.isChecked = true
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return when {
            // Zero or one item uses the real count, so a single image does not scroll. More items
            // report Int.MAX_VALUE for endless paging.
            data.size <= 1 -> data.size
            else -> Int.MAX_VALUE
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    /**
     * 设置页面边距
     *
     * @param leftWidth left间距
     * @param rightWidth right间距
     * @param pageMargin 页面间距
     */
    fun setPageMargin(leftWidth: Int, rightWidth: Int, pageMargin: Int) {
        addPageTransformer(MarginPageTransformer(pageMargin))
        // ViewPager2 hosts its pages in a RecyclerView as its first child. Padding that view lets
        // neighbouring pages show at the edges.
        val recyclerView = viewPager2.getChildAt(0) as RecyclerView
        if (viewPager2.orientation == ViewPager2.ORIENTATION_VERTICAL) {
            // The margin's absolute value is added to the side insets. For example, leftWidth 20
            // and pageMargin 10 give 30 px of leading padding.
            recyclerView.setPadding(viewPager2.paddingLeft, leftWidth + pageMargin.absoluteValue, viewPager2.paddingRight, rightWidth + pageMargin.absoluteValue)
        } else {
            recyclerView.setPadding(leftWidth + pageMargin.absoluteValue, viewPager2.paddingTop, rightWidth + pageMargin.absoluteValue, viewPager2.paddingBottom)
        }
        //让padding区域也显示内容
        recyclerView.clipToPadding = false
    }
}
