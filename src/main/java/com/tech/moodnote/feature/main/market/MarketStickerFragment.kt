/*
 * Shows the market sticker categories for one category id in a two-column grid, marks the ones the
 * user already owns, and lets the user acquire or open them. A load starts when the page becomes
 * visible or on an EventBus event. getStickerList fetches page 1 with up to 50 categories, and
 * getMySelfStickCate then sets isGain before handing the list to the adapter. Acquiring runs from
 * the adapter's onHaveRecord callback through getStickerDetailList, which builds mImageList, then
 * setMarketKind, which creates the sticker and reloads the list. These coroutines share
 * mContentList, mImageList and mStickerCategory.
 */
package com.tech.moodnote.feature.main.market

import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.tech.moodnote.R
import com.tech.moodnote.adapter.MarketStickerListAdapter
import com.tech.moodnote.base.BaseVMFragment
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.databinding.FragmentMarketStickerBinding
import com.tech.moodnote.feature.main.frament.StickerViewModel
import com.tech.moodnote.ktx.gones
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.ktx.visibles
import com.tech.moodnote.model.EventBusModel
import com.tech.moodnote.model.ShopStickerCategoryList
import com.tech.moodnote.util.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MarketStickerFragment : BaseVMFragment<FragmentMarketStickerBinding, StickerViewModel>() {
    private val mCategoryId: Int
        get() = arguments?.getInt("typeId") ?: 0
    var mContentList: MutableList<ShopStickerCategoryList> = ArrayList()

    var mStickerListAdapter: MarketStickerListAdapter? = null
    /**
     * Must be called before the page becomes visible; until then mCategoryId stays 0. The id is
     * kept in the arguments, so a fragment the system restores has it.
     */
    fun setTypeId(typeId: Int) {
        arguments = bundleOf("typeId" to typeId)
    }

    //商品的图片, 以逗号开头拼接
    var mImageList: String? = null

    //当前选中的贴纸分类
    var mStickerCategory: ShopStickerCategoryList? = null

    override fun getViewModelClass(): Class<StickerViewModel> {
        return StickerViewModel::class.java
    }

    override fun initView() {
    }

    override fun initData() {
        setListAdapter()
    }


    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Every time the page becomes visible, for example when a pager switches to it, the list
        // is fetched again from the server.
        if (menuVisible) {
            getStickerList()
        }

    }


    fun getStickerList() {
        launchUI(lifecycleScope) {
            viewModel.getShopStickerCategoryList(mCategoryId, 1, 50).collect {
                // Each result fills a new list, so only items from this response are in it. The
                // adapter keeps showing the previous list until setNewInstance runs in
                // getMySelfStickCate.
                mContentList = ArrayList<ShopStickerCategoryList>()
                if (!it.isNullOrEmpty()) {
                    binding.llNoContent.gones()
                    mContentList.addAll(it)
                    // The list reaches the adapter only after this second request finishes.
                    getMySelfStickCate()

                } else {
                    binding.llNoContent.visibles()
                    mStickerListAdapter?.setNewInstance(null)
                }
            }
        }
    }


    fun getMySelfStickCate() {
        launchUI(lifecycleScope) {
            viewModel.getStickerTypes().collect {
                if (!it.isNullOrEmpty()) {
                    // Owned categories are matched by name, not id, and every market entry with
                    // that name is flagged. Flags are only ever set to true here, never cleared.
                    for (myCategory in it) {
                        for ((index, marketCategory) in mContentList.withIndex()) {
                            if (myCategory.name == marketCategory.name) {
                                Log.v("wwl", "name=${myCategory.name}  id=${myCategory.id}")

                                mContentList[index].isGain = true

                            }
                        }
                    }
                }
                // The list is shown even when the owned-types result is empty, just with no
                // entries flagged.
                mStickerListAdapter?.setNewInstance(mContentList)
            }
        }
    }


    private fun setListAdapter() {
        binding.rvStickerList.layoutManager = GridLayoutManager(context, 2)
        mStickerListAdapter = MarketStickerListAdapter(
            R.layout.market_sticker_list_item,
            mContentList,
            requireActivity()
        )

        // The chosen category is stored first because setMarketKind later reads it with !! after
        // two requests.
        mStickerListAdapter!!.onHaveRecord = {
            mStickerCategory = it
            getStickerDetailList(it.id)
        }

        // This path opens the detail screen without the login check that the item click below
        // performs.
        mStickerListAdapter?.onStartWatch = {
            MarketStickerDetailActivity.start(
                it,
                mCategoryId
            )

        }

        mStickerListAdapter?.setOnItemClickListener { adapter, view, position ->

            if (!UserCache.isLogin()) {
                EventBus.getDefault().post(EventBusModel("showLogin"))
                return@setOnItemClickListener
            }
            (adapter.getItem(position) as ShopStickerCategoryList?)?.let {
                MarketStickerDetailActivity.start(it, mCategoryId)
            }
        }

        binding.rvStickerList.adapter = mStickerListAdapter
    }


    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onStickerEvent(event: EventBusModel) {
        when (event.code) {
            "sticker_success" -> {
                // Reloads only when the event is for this fragment's category. firstObject must be
                // an Int, or the cast throws.
                if (mCategoryId == event.firstObject as Int) {
                    getStickerList()

                }
            }

            "refreshStickerUI"->{
                getStickerList()
            }
        }
    }

    /**
     * 获取详细列表的数据
     */
    private fun getStickerDetailList(id: Int) {

        launchUI(lifecycleScope) {
            viewModel.getMarketStickerList(id).collect {
                if (!it.isNullOrEmpty()) {
                    // Each non-null URL is appended after a comma, and null URLs are skipped. For
                    // example, URLs a, null and b give ",a,b".
                    mImageList = ""
                    for (marketStickList in it) {
                        if (marketStickList.imageUrl != null) {
                            mImageList = "$mImageList,${marketStickList.imageUrl}"
                        }
                    }

                    setMarketKind()
                }

            }
        }


    }

    /**
     * 获取贴纸
     */
    fun setMarketKind() {
        launchUI(lifecycleScope) {
            // Nothing is sent when no sticker of the category had an image.
            val images = mImageList?.takeIf { it.isNotEmpty() } ?: return@launchUI
            // substring(1) drops the leading comma, so ",a,b" is sent as "a,b".
            viewModel.createSticker(
                mStickerCategory!!.name,
                mStickerCategory!!.id.toString() + "",
                images.substring(1),
                mStickerCategory!!.isVip
            ).collect {
                // A result is treated as success only when data is non-null, and nothing is shown
                // otherwise.
                if (it.data != null) {
                    ToastUtil.showCustomCenterToast(requireActivity(), "获取成功, 编辑即可使用")
                    getStickerList()
                }
            }
        }

    }


}
