/*
 * Manages news channels in two four-column grids. When categoryList arrives, my categories come
 * from Room (or the server defaults) and the other grid gets everything else. In edit mode, taps
 * move items between the adapters and long press drags them within my categories; the hot channel
 * can neither move nor leave. Outside edit mode, a tap returns the chosen id to the caller. Every
 * exit goes through finish, which saves the current order of my categories before closing.
 */
package com.lanrerio.forbes.ui.news.category

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.news.category.MoreNewsCategoryAdapter
import app.news.category.MyNewsCategoryAdapter
import app.news.category.NewsCategoryBaseActivity
import app.config.AppConstant
import app.util.ToastUtils
import com.lanrerio.forbes.databinding.ActivityNewsCategoryBinding
import com.lanrerio.forbes.util.OnDragVHListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 频道管理: 我的分类 (编辑时可拖动排序, 点一下移出) 与更多分类 (点一下加入)
 */
@AndroidEntryPoint
class NewsCategoryActivity : NewsCategoryBaseActivity<ActivityNewsCategoryBinding>() {

    @Inject
    lateinit var myNewsCategoryAdapter: MyNewsCategoryAdapter

    @Inject
    lateinit var moreNewsCategoryAdapter: MoreNewsCategoryAdapter

    private val viewModel: NewsCategoryViewModel by viewModels()

    override fun init(savedInstanceState: Bundle?) {
        // Both grids use four columns, and myRv is the only one with drag support.
        binding.myRv.layoutManager = GridLayoutManager(this, 4)
        binding.myRv.adapter = myNewsCategoryAdapter
        binding.moreRv.layoutManager = GridLayoutManager(this, 4)
        binding.moreRv.adapter = moreNewsCategoryAdapter
        // dragCallback is a property initialized at construction, so it already exists when init
        // runs.
        ItemTouchHelper(dragCallback).attachToRecyclerView(binding.myRv)
        binding.editTv.setOnClickListener {
            // The label shows the mode after the toggle: 完成 while editing, 编辑 otherwise.
            myNewsCategoryAdapter.reverseEditMode()
            binding.editTv.text = if (myNewsCategoryAdapter.isEditMode()) "完成" else "编辑"
        }
        // 编辑时点一下移到更多分类, 不编辑时选中它回到新闻页
        myNewsCategoryAdapter.setOnItemClickListener { _, _, position ->
            val item = myNewsCategoryAdapter.getItem(position)
            if (!myNewsCategoryAdapter.isEditMode()) {
                // The chosen id goes back as select_id with RESULT_OK, and finish below saves the
                // current order first. In edit mode the hot channel ignores the tap and stays in
                // my categories.
                setResult(RESULT_OK, Intent().putExtra("select_id", item.id))
                finish()
            } else if (item.id != AppConstant.NEWS_HOT_ID) {
                myNewsCategoryAdapter.removeAt(position)
                moreNewsCategoryAdapter.addData(item)
            }
        }
        moreNewsCategoryAdapter.setOnItemClickListener { _, _, position ->
            myNewsCategoryAdapter.addData(moreNewsCategoryAdapter.getItem(position))
            // The item is read with getItem before removeAt, because removal shifts later
            // positions.
            moreNewsCategoryAdapter.removeAt(position)
        }
        viewModel.categoryList.observe(this) { all ->
            val mine = viewModel.myCategories(all)
            myNewsCategoryAdapter.setList(mine)
            // More categories are everything not in mine, compared by id, so no item appears in
            // both grids.
            moreNewsCategoryAdapter.setList(all.filter { item -> mine.none { it.id == item.id } })
        }
        viewModel.errorLiveData.observe(this) {
            ToastUtils.show(it.message)
        }
        viewModel.loadCategories()
    }

    // 怎么离开都先存我的分类, 新闻页回来时重读
    override fun finish() {
        // The adapter's current order, including drags, is what gets saved.
        viewModel.saveCategories(myNewsCategoryAdapter.data)
        super.finish()
    }

    /**
     * 编辑时长按拖动排序; 头条 (id -1) 不动
     */
    private val dragCallback = object : ItemTouchHelper.Callback() {
        override fun isLongPressDragEnabled() = myNewsCategoryAdapter.isEditMode()

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // The hot channel gets no drag directions, while the others can move in all four.
            // Swipe flags are always 0, so onSwiped is never called.
            val fixed = myNewsCategoryAdapter.getItem(viewHolder.adapterPosition).id == AppConstant.NEWS_HOT_ID
            return makeMovementFlags(if (fixed) 0 else ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            myNewsCategoryAdapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
            // Returning true tells ItemTouchHelper the move was applied, after onItemMove has
            // updated the adapter.
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // ItemTouchHelper passes a null holder when the drag ends, and the safe cast skips it;
            // a picked-up holder gets onItemSelected.
            super.onSelectedChanged(viewHolder, actionState)
            (viewHolder as? OnDragVHListener)?.onItemSelected()
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            // Runs when the drag is released, letting the holder end the state started in
            // onItemSelected.
            super.clearView(recyclerView, viewHolder)
            (viewHolder as OnDragVHListener).onItemFinish()
        }
    }
}
