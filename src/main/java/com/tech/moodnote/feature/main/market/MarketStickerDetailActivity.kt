/*
 * Shows the stickers of one market sticker category in a four-column grid and lets the user add
 * the whole category to their collection. The caller passes the category and a product id as
 * intent extras. initView reads them, picks which unlock control to show (owned, VIP, reward ad or
 * free) and then sets the bottom margin. initData attaches the adapter before loading the
 * stickers, whose URLs are joined into the string that setMarketKind sends to createSticker. On
 * success the screen posts a "sticker_success" event carrying the product id and closes;
 * "vip_success" events show the remaining VIP days.
 */
package com.tech.moodnote.feature.main.market

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.tech.moodnote.AppLifecycle
import com.tech.moodnote.R
import com.tech.moodnote.ad.SuyiAdUtil
import com.tech.moodnote.adapter.MarketStickerDetailListAdapter
import com.tech.moodnote.base.BaseVMActivity
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.databinding.ActivityStickerdetailBinding
import com.tech.moodnote.feature.main.frament.StickerViewModel
import com.tech.moodnote.feature.main.me.VipCenterActivity
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.dp2px
import com.tech.moodnote.ktx.gones
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.ktx.visibles
import com.tech.moodnote.model.EventBusModel
import com.tech.moodnote.model.MarketStickerList
import com.tech.moodnote.model.ShopStickerCategoryList
import com.tech.moodnote.util.ToastUtil
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 贴纸详情
 */
class MarketStickerDetailActivity : BaseVMActivity<ActivityStickerdetailBinding,StickerViewModel>(){

    var mStickerListAdapter:MarketStickerDetailListAdapter?=null
    private var mStickerData:MarketStickerList?= null
    var mCategoryId = 0  //商品id
    private var mStickerName=""
    private var mStickerTitleId=0 //贴纸分类id
    /**
     * Comma-joined sticker URLs with a leading comma. It stays null until the first non-empty
     * load.
     */
    var mImageList:String ?= null
    private var mCategoryVip = false
    private var mIsGain = false
    private var mIsAllowReward = false
    /**
     * Replaced by a new list on each non-empty load and handed to the adapter through
     * setNewInstance.
     */
    var mContentList: MutableList<MarketStickerList> = mutableListOf()
    companion object{
        fun start(data: ShopStickerCategoryList, categoryId:Int){
            AppLifecycle.latestActivity()?.run {
                val intent = Intent(this,MarketStickerDetailActivity::class.java)
                intent.putExtra("data",data)
                //商品Id
                intent.putExtra("categoryId",categoryId)
                // Android returns no result to the caller when the request code is negative.
                startActivityForResult(intent,-1)
            }
        }
    }
    override fun initView() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            statusBarView(binding.statusBarView)
        }.init()
        mCategoryId =intent.getIntExtra("categoryId",0)
        val data = intent.getParcelableExtra<ShopStickerCategoryList>("data")
        data?.let {
            mStickerName = it.name
            mStickerTitleId = data.id
            mCategoryVip = it.isVip
            // The category must carry a non-null is_allow_reward, or this line throws.
            mIsAllowReward = it.is_allow_reward!!
            // An owned category shows only tvVipGet, and none of the three unlock controls.
            if (it.isGain){
                mIsGain = true
                binding.vipLayout.visibility = View.GONE
                binding.adLayout.visibility = View.GONE
                binding.tvVipGet.visibility = View.VISIBLE
            }else{
                binding.adLayout.visibility = View.GONE
                binding.tvVipGet.visibility = View.GONE
                if (it.isVip) {
                    binding.vipLayout.visibility = View.VISIBLE
                } else {
                    binding.vipLayout.visibility = View.GONE
                    if (mIsAllowReward) {
                        // If ads are switched off, no unlock control is shown here at all, because
                        // freeContentLayout stays in its layout state.
                        binding.adLayout.visibility = if (!SuyiAdUtil.isOpenAD()) View.GONE else View.VISIBLE
                    } else {
                        binding.freeContentLayout.visibles()
                    }
                }
            }
        }
        // Must run after the visibility choices above, since it reads them.
        updateMargin()
        onViewClick()
    }

    private fun updateMargin() {
        // The 38dp side margins apply only when the VIP button shows alone. An unowned VIP
        // category gets 38dp; every other case gets 0. The cast below requires bottomLayout's
        // parent to be a FrameLayout.
        val margin = if (binding.vipLayout.visibility == View.VISIBLE && binding.adLayout.visibility == View.GONE) {
            dp2px(this@MarketStickerDetailActivity, 38f)
        } else {
            0
        }
        val layoutParams = binding.bottomLayout.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(margin, 0, margin, 0)
    }

    private fun onViewClick(){
        binding.ivBackImg.click {
            finish()
        }
        binding.adLayout.click {
            // The claim runs only from the reward ad's completion callback.
            SuyiAdUtil.showRewardAD(this@MarketStickerDetailActivity){
                setMarketKind()
            }
        }
        binding.vipContentLayout.click {
            // Month VIPs claim directly, and both reward branches call setMarketKind. Everyone
            // else is sent to the VIP center.
            if (UserCache.isMonthVip()){
                //判断4位vip是否是激励视频 true=激励视频,false=会员，可以直接获取
                if (mStickerData?.isReward == true) {
                    setMarketKind()
                } else {
                    setMarketKind()
                }
            }else {
                VipCenterActivity.startVipCenter()
            }
        }
        binding.freeContentLayout.click {
            setMarketKind()
        }
        binding.ivSticker.click {
            if (!UserCache.isMonthVip()) {
                VipCenterActivity.startVipCenter()
            }
        }
    }

    override fun initData() {
        // Month VIPs never see ivSticker, whose click only routes non-month VIPs to the VIP
        // center.
        if (UserCache.isMonthVip()) {
            binding.ivSticker.gones()
        }
        // The adapter must exist before loading, or setNewInstance below would hit null.
        setListAdapter()
        getStickerList()
    }

    /**
     * 贴纸列表
     */
    private fun getStickerList(){
        launchUI(lifecycleScope) {
            // A null or empty result clears the grid but leaves mImageList unchanged, so an
            // earlier URL string can still be claimed.
            viewModel.getMarketStickerList(mStickerTitleId).collect { result ->
                result?.takeIf { it.isNotEmpty() }?.let { dataList ->
                    mContentList = mutableListOf()
                    mImageList = ""
                    mContentList.addAll(dataList)
                    dataList.forEach {
                        if (it.imageUrl != null) {
                            // For example, URLs a then b give ",a,b". Items with a null imageUrl
                            // are skipped.
                            mImageList  += ","+it.imageUrl
                            Log.v("dddd","item.i=${it.imageUrl}")
                        }
                    }
                    mStickerListAdapter?.setNewInstance(mContentList)
                } ?: run {
                    mStickerListAdapter?.setNewInstance(null)
                }
            }
        }
    }

    /**
     * 获取贴纸
     */
    fun setMarketKind(){
        launchUI(lifecycleScope) {
            // The image string starts with a comma, which substring(1) drops. For example, URLs a
            // and b give ",a,b", which is sent as "a,b". Nothing is sent before any image loaded.
            val images = mImageList?.takeIf { it.isNotEmpty() } ?: return@launchUI
            viewModel.createSticker(mStickerName,mStickerTitleId.toString(),images.substring(1),mCategoryVip).collect { result ->
                result.data?.let {
                    ToastUtil.showCustomCenterToast(this@MarketStickerDetailActivity,"获取成功, 编辑即可使用")
                    //贴纸获取成功
                    EventBus.getDefault().post(
                        EventBusModel("sticker_success",mCategoryId)
                    )
                    // Keeps the screen up for half a second after the toast, then closes it.
                    delay(500)
                    finish()
                }
            }
        }
    }

    private fun setListAdapter() {
        binding.rvStickerList.layoutManager =
            GridLayoutManager(this@MarketStickerDetailActivity, 4)
        // The adapter starts on the initial empty mContentList.
        mStickerListAdapter = MarketStickerDetailListAdapter(R.layout.market_stick_detail_item,mContentList)
        binding.rvStickerList.adapter = mStickerListAdapter
    }

    override fun getViewModelClass(): Class<StickerViewModel> {
        return StickerViewModel::class.java
    }

    override fun useEventBus(): Boolean = true

    /**
     * Runs on the main thread, with priority 1 ahead of default-priority subscribers to the same
     * event.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onPayEvent(event: EventBusModel){
        if (event.code == "vip_success"){
            if (UserCache.userMessage==null) return
            // Users for whom isVip is true return here, so the days toast shows only for month
            // VIPs who are not isVip.
            if (UserCache.isVip()) return
            if (UserCache.isMonthVip()){
                ToastUtil.showCustomCenterToast(this@MarketStickerDetailActivity, "会员剩余天数："+UserCache.userMessage!!.vipDays + "天")
            }
        }
    }
}
