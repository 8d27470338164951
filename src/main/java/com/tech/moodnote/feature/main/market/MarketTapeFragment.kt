/*
 * Shows one category's tapes in a two-column grid and lets the user claim a tape. initData builds
 * the adapter, then loads the list. Tapping an unclaimed tape stores it in mTapeData and opens a
 * dialog. The dialog's VIP button or rewarded-ad button calls setMarketKind, which posts a claim
 * for mTapeData. On a non-empty reply it broadcasts an EventBus event, closes the dialog and
 * reloads the list.
 */
package com.tech.moodnote.feature.main.market

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.tech.moodnote.R
import com.tech.moodnote.ad.SuyiAdUtil
import com.tech.moodnote.adapter.MarketTapeListAdapter
import com.tech.moodnote.base.BaseVMFragment
import com.tech.moodnote.builder.DialogBuilder
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.databinding.DialogMarketTapeBinding
import com.tech.moodnote.databinding.FragmentMarketStickerBinding
import com.tech.moodnote.feature.main.me.VipCenterActivity
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.model.EventBusModel
import com.tech.moodnote.model.TapeList
import com.tech.moodnote.util.ToastUtil
import org.greenrobot.eventbus.EventBus

/*
* 贴纸
* */
class MarketTapeFragment :
    BaseVMFragment<FragmentMarketStickerBinding, TapeViewModel>() {

    private val mCategoryName: String
        get() = arguments?.getString("categoryName") ?: ""
    var mTapeListAdapter: MarketTapeListAdapter? = null
    var mContentList: MutableList<TapeList> = mutableListOf()
    /**
     * Holds only the most recently built dialog; each tap builds a new one, so later dismiss calls
     * reach that latest dialog only.
     */
    var mShowDialog : Dialog ?=null
    /**
     * The last tapped tape; setMarketKind claims whatever this holds.
     */
    private var mTapeData : TapeList?=null

    /**
     * Call before initData runs: loading and claiming both use mCategoryName, which starts empty.
     * The name is kept in the arguments, so a fragment the system restores has it.
     */
    fun setCategoryName(categoryName: String) {
        arguments = bundleOf("categoryName" to categoryName)
    }

    override fun initView() {
    }


    override fun initData() {
        //初始化适配器和列表，并请求数据
        setListAdapter()
        getTapeList()
    }

    /*
    * 笔刷作品的
    * */
    fun getTapeList() {
        launchUI(lifecycleScope) {
            viewModel.getTapeList(mCategoryName).collect { data ->
                if (!data.isNullOrEmpty()) {
                    // A new list is built per load and handed over whole; a null or empty result
                    // instead clears the grid with setNewInstance(null).
                    mContentList = mutableListOf()
                    mContentList.addAll(data)
                    mTapeListAdapter?.setNewInstance(mContentList)
                    getMarketKindList()
                } else {
                    mTapeListAdapter?.setNewInstance(null)
                }
            }
        }
    }

    /*
* 设置适配器
* */
    private fun setListAdapter() {
        mTapeListAdapter = MarketTapeListAdapter(R.layout.market_tape_list_item, mContentList)
        binding.rvStickerList.adapter = mTapeListAdapter
        binding.rvStickerList.layoutManager = GridLayoutManager(activity, 2)
        mTapeListAdapter?.setOnItemClickListener { adapter, view, position ->
            val data: TapeList = adapter.getItem(position) as TapeList? ?: return@setOnItemClickListener
            mTapeData = data
            // isGain marks a tape already claimed, so it only gets a toast and no dialog.
            if (!data.isGain) {
                showTapeProductData(data)
            }else{
                /*
                * 已获取
                * */
                ToastUtil.showToast(activity!!, "获取成功, 编辑即可使用", Gravity.TOP)
            }
        }
    }


    /*
    * 显示胶带产品的弹窗
    * */
    private fun showTapeProductData(tapeList: TapeList?) {
        val dialogBinding = DialogMarketTapeBinding.inflate(LayoutInflater.from(activity))
        val builder: DialogBuilder = DialogBuilder.get(activity!!)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.8f)
            .setGravity(Gravity.CENTER)
        mShowDialog = builder.build(dialogBinding.root)
        // The ad button appears only when ads are on and the tape has isReward set.
        dialogBinding.adLayout.visibility = if (SuyiAdUtil.isOpenAD() && tapeList?.isReward == true) View.VISIBLE else View.GONE
        mShowDialog?.setOnDismissListener {
        }

        dialogBinding.ivDel.click {
            mShowDialog?.dismiss()
        }

        dialogBinding.llDialogVip.click{
            // Only month VIPs claim from here, and reward tapes pass 1 as isReward. Other users go
            // to the VIP center and the dialog stays open.
            if (UserCache.isMonthVip()){
                if (tapeList?.isReward == true){
                    setMarketKind(1)
                }else{
                    setMarketKind()
                }
            }else{
                VipCenterActivity.startVipCenter()
            }
        }

        dialogBinding.adLayout.click{
            showAd()
        }
    }

    /**
     * 激励视频广告
     */
    private fun showAd() {
        activity?.run {
            // The callback claims with isReward 1, the same flag a VIP uses for a reward tape.
            SuyiAdUtil.showRewardAD(this) {
                /*
               * 看完广告后领取胶带
               * */
                setMarketKind(1)
            }
        }
    }



    fun getMarketKindList(){
    }

    /*
* 设置获取 胶带
* */
    fun setMarketKind(isReward: Int = 0) {
        launchUI(lifecycleScope) {
            // Sends the tape id and count as strings, a fixed "3", the category and the reward
            // flag. Only a non-empty reply counts as success; an empty one changes nothing and
            // leaves the dialog open.
            viewModel.postMarketKind(mTapeData?.id.toString(),mTapeData?.count.toString(),"3",mCategoryName,isReward).collect { data ->
                if (data.isNullOrEmpty().not()) {
                    ToastUtil.showToast(activity!!, "获取成功, 编辑即可使用", Gravity.TOP)
                    EventBus.getDefault().post(EventBusModel("getMarketKindSuccess"))
                    mShowDialog?.dismiss()
                    // Reloading fetches the list again so the claimed tape's isGain state comes
                    // from the server.
                    getTapeList()
                }
            }
        }
    }

    override fun getViewModelClass(): Class<TapeViewModel> = TapeViewModel::class.java
}
