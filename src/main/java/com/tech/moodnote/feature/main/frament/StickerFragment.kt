/*
 * Shows the stickers for one id in a three-column grid. On tap, it opens the note screen with the
 * sticker image and announces the sticker over EventBus. setStickerId must be called before
 * initData, which builds the adapter and then collects the view model's list through
 * StickerCollector into the public mContentList and mStickerListAdapter.
 */
package com.tech.moodnote.feature.main.frament

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.tech.moodnote.R
import com.tech.moodnote.adapter.StickerListAdapter
import com.tech.moodnote.base.BaseVMFragment
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.databinding.FragmentStickerBinding
import com.tech.moodnote.feature.main.home.NoteActivity
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.model.EventBusModel
import com.tech.moodnote.model.StickerList
import org.greenrobot.eventbus.EventBus

class StickerFragment : BaseVMFragment<FragmentStickerBinding, StickerViewModel>() {

    private var mStickerId: Int = 0
    var mStickerListAdapter: StickerListAdapter? = null
    var mContentList = mutableListOf<StickerList>()

    fun setStickerId(stickerId: Int) {
        mStickerId = stickerId
    }

    override fun initView() {

    }

    override fun initData() {
        // The adapter is built first so the collector finds it non-null for the first emission.
        setListAdapter()
        getStickerList(mStickerId)
    }

    /**
     * 获取贴纸列表
     */
    private fun getStickerList(id:Int) {
        lifecycleScope.launchUI {

            viewModel.getStickerList(id).collect(StickerCollector(this@StickerFragment))
        }
    }

    /**
     * 贴纸适配器初始化
     */
    private fun setListAdapter() {
        binding.mContentRecyclerView.layoutManager = GridLayoutManager(activity,3)
        mStickerListAdapter = StickerListAdapter(R.layout.fragment_sticker_list_item, mContentList).apply {
            setOnItemClickListener { _, _, position ->

                if (!UserCache.isLogin()) {
                    EventBus.getDefault().post(EventBusModel("showLogin"))
                    return@setOnItemClickListener
                }

                val item = getItem(position)
                item?.let {

                    // A missing imageUrl is passed as an empty string.
                    NoteActivity.startWithImageSticker(it.imageUrl ?:"")

                    // Here imageUrl is posted as it stands, and stickFinish follows it.
                    EventBus.getDefault().post(EventBusModel("stickerImg",it.imageUrl,""))
                    EventBus.getDefault().post(EventBusModel("stickFinish"))
                }

            }
        }
        binding.mContentRecyclerView.adapter = mStickerListAdapter
    }

    override fun getViewModelClass(): Class<StickerViewModel> {
        return StickerViewModel::class.java
    }
}
