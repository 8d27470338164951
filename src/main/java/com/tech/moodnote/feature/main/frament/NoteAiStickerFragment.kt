/*
 * Shows the AI sticker results for one category in a four-column grid and posts the tapped sticker
 * over EventBus. setCategory stores the category before the fragment loads. initData then builds
 * the adapter and starts collecting the view model's flow, and AiStickerCollector feeds each
 * result back into mContentList and mStickerListAdapter. Those two fields are public because that
 * collector writes them.
 */
package com.tech.moodnote.feature.main.frament

import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.tech.moodnote.R
import com.tech.moodnote.adapter.StickerListAdapter
import com.tech.moodnote.base.BaseVMFragment
import com.tech.moodnote.databinding.FragmentStickerBinding
import com.tech.moodnote.feature.main.ai.AiStickerViewModel
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.model.EventBusModel
import com.tech.moodnote.model.StickerList
import org.greenrobot.eventbus.EventBus

class NoteAiStickerFragment : BaseVMFragment<FragmentStickerBinding, StickerViewModel>() {

    private val aiStickerVM by lazy { ViewModelProvider(this).get(AiStickerViewModel::class.java) }

    private var mCategoryId = 0
    private var mCategoryCount = 0
    private var mStickerName = ""

    /**
     * Null until setListAdapter runs; while it is null, the collector's safe calls skip the
     * update.
     */
    var mStickerListAdapter: StickerListAdapter? = null
    var mContentList = mutableListOf<StickerList>()

    override fun initView() {

    }

    override fun initData() {
        // The adapter is built first because the collector started by getAiStickerList updates the
        // list through mStickerListAdapter and would skip the update if it were still null.
        setListAdapter()
        getAiStickerList()
    }

    /**
     * 获取贴纸列表（Ai生成）
     */
    private fun getAiStickerList() {
        lifecycleScope.launchUI {
            // mCategoryId is read when this coroutine runs, so setCategory() must be called before
            // initData; otherwise category 0 is requested, sent as the string "0".
            Log.v("wwl","getAiStickerList cateid =" + mCategoryId + "  ")
            aiStickerVM.getAiSticker(mCategoryId.toString()).collect(AiStickerCollector(this@NoteAiStickerFragment))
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
                // The payload is the whole StickerList item, not just its image URL.
                EventBus.getDefault().post(EventBusModel("stickerImg",item))
            }
        }
        binding.mContentRecyclerView.adapter = mStickerListAdapter
    }

    companion object {
        /**
         * 设置分类参数
         * */
        fun setCategory(noteAiStickerFragment: NoteAiStickerFragment, categoryId: Int, count: Int, stickerName : String) {
            Log.v("wwl","cateid ="+categoryId+"   count="+count)
            noteAiStickerFragment.mCategoryId = categoryId
            noteAiStickerFragment.mCategoryCount = count
            noteAiStickerFragment.mStickerName = stickerName
        }
    }

    override fun getViewModelClass(): Class<StickerViewModel> {
        return StickerViewModel::class.java
    }
}
