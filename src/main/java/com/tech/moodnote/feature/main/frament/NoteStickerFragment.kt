/*
 * Shows the stickers of one category in a four-column grid and posts the tapped sticker over
 * EventBus. setCategory must run before initData, because the coroutine started there reads
 * mCategoryId to request the list from the view model. NoteStickerCollector then loads each
 * emission into mStickerListAdapter, which is public for that collector.
 */
package com.tech.moodnote.feature.main.frament

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.tech.moodnote.R
import com.tech.moodnote.adapter.StickerListAdapter
import com.tech.moodnote.base.BaseVMFragment
import com.tech.moodnote.databinding.FragmentStickerBinding
import com.tech.moodnote.feature.main.ai.AiStickerViewModel
import com.tech.moodnote.model.EventBusModel
import com.tech.moodnote.model.StickerList
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class NoteStickerFragment : BaseVMFragment<FragmentStickerBinding, StickerViewModel>() {

    private val aiStickerVM by lazy { ViewModelProvider(this).get(AiStickerViewModel::class.java) }

    private var mContentList = mutableListOf<StickerList>()

    private var mCategoryId = 0
    private var mCategoryCount = 0
    private var mStickerName = ""

    /**
     * Stays null until setListAdapter runs; while it is null, the collector's safe call drops
     * emissions.
     */
    var mStickerListAdapter: StickerListAdapter? = null

    fun setCategory(categoryId: Int,count: Int ,stickerName: String) {
        mCategoryId = categoryId
        mCategoryCount = count
        mStickerName = stickerName
    }

    override fun initView() {

    }

    override fun initData() {
        // The adapter must exist before collection starts, or the first emitted list would not
        // reach it.
        setListAdapter()
        getStickerList()
    }

    /**
     * 获取贴纸列表
     */
    private fun getStickerList() {
        lifecycleScope.launch {

            viewModel.getStickerList(mCategoryId).collect(NoteStickerCollector(this@NoteStickerFragment))

        }
    }

    /**
     * 贴纸适配器初始化
     */
    private fun setListAdapter() {
        binding.mContentRecyclerView.layoutManager = GridLayoutManager(activity,4)
        mStickerListAdapter = StickerListAdapter(R.layout.dialog_habook_edit_add_stick_item, mContentList).apply {
            setOnItemClickListener { _, _, position ->
                val item = getItemOrNull(position) ?: return@setOnItemClickListener
                // Posts the whole StickerList, not only its image URL.
                EventBus.getDefault().post(EventBusModel("stickerImg",item))
            }
        }
        binding.mContentRecyclerView.adapter = mStickerListAdapter
    }

    override fun getViewModelClass(): Class<StickerViewModel> {
        return StickerViewModel::class.java
    }
}
