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
import com.tech.moodnote.api.ApiLauncher
import com.tech.moodnote.api.Success
import com.tech.moodnote.adapter.MarketBrushListAdapter
import com.tech.moodnote.base.BaseVMFragment
import com.tech.moodnote.builder.DialogBuilder
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.databinding.DialogMarketBrushBinding
import com.tech.moodnote.databinding.FragmentMarketStickerBinding
import com.tech.moodnote.feature.main.home.BrushViewModel
import com.tech.moodnote.feature.main.me.VipCenterActivity
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.model.BrushList
import com.tech.moodnote.model.EventBusModel
import com.tech.moodnote.util.ToastUtil
import org.greenrobot.eventbus.EventBus

class MarketBrushFragment: BaseVMFragment<FragmentMarketStickerBinding, BrushViewModel>()  {

    /**
     * Falls back to an empty string when no arguments or no name were set, so getBrushList then
     * requests an empty category rather than skipping the load.
     */
    private val mCategoryName: String?
        get() = arguments?.getString("categoryName") ?: ""

    /**
     * The item last tapped in the grid; setMarketKind reads its id and count to build the claim
     * request.
     */
    private var mBrushData: BrushList? = null

    var mShowDialog: Dialog? = null

    var mBrushListAdapter: MarketBrushListAdapter? = null

    /**
     * Replaced by a fresh list on each non-empty load; getMarketKindList later sets the isGain
     * flags on its items in place.
     */
    var mContentList: MutableList<BrushList> = ArrayList()

    override fun getViewModelClass(): Class<BrushViewModel> = BrushViewModel::class.java

    override fun initView() {

    }


    /** The name is kept in the arguments, so a fragment the system restores has it. */
    fun setCategoryName(categoryName: String) {
        arguments = bundleOf("categoryName" to categoryName)
    }

    override fun initData() {
        // The adapter must exist before the list loads, because the collector pushes results into
        // mBrushListAdapter and skips that step if it is still null.
        setListAdapter()
        getBrushList()
    }

    fun getBrushList() {
        launchUI(lifecycleScope) {
            // Nothing is loaded while mCategoryName is null; setCategoryName must run before
            // initData for its category to be used.
            mCategoryName?.let { category ->
                viewModel.getBrushList(category).collect {
                    // A null or empty result clears the grid and skips the ownership lookup.
                    if (!it.isNullOrEmpty()) {
                        mContentList =  ArrayList()
                        mContentList.addAll(it)
                        mBrushListAdapter?.setNewInstance(mContentList)
                        // Runs only after the adapter holds the new list, so the isGain flags land
                        // on the items being shown.
                        getMarketKindList()
                    } else {
                        mBrushListAdapter?.setNewInstance(null)
                    }
                }
            }
        }
    }

    private fun setListAdapter() {
        mBrushListAdapter = MarketBrushListAdapter(R.layout.market_brush_list_item, mContentList)
        binding.rvStickerList.adapter = mBrushListAdapter
        binding.rvStickerList.layoutManager = GridLayoutManager(activity, 2)
        // Tapping an item not yet gained opens the claim dialog; tapping one already gained only
        // shows the toast.
        mBrushListAdapter?.setOnItemClickListener { adapter, _, position ->
            val item : BrushList = adapter.getItem(position) as BrushList? ?: return@setOnItemClickListener
            mBrushData = item
            if (!item.isGain) {
                showBrushProductData(item)
            } else {
                ToastUtil.showToast(activity!!, "获取成功, 编辑即可使用", Gravity.TOP)
            }
        }
    }

    private fun showBrushProductData(data: BrushList?) {

        val dialogBinding = DialogMarketBrushBinding.inflate(LayoutInflater.from(activity))
        mShowDialog = DialogBuilder.get(activity!!)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.8f)
            .setGravity(Gravity.CENTER)
            .build(dialogBinding.getRoot())

        // The ad entry appears only when ads are enabled and the item is a reward item.
        dialogBinding.adLayout.visibility = if  (SuyiAdUtil.isOpenAD() && data?.isReward == true) View.VISIBLE else View.GONE

        // 监听弹窗消失
        mShowDialog?.setOnDismissListener {
        }

        dialogBinding.ivDel.click {
            mShowDialog?.dismiss()
        }

        dialogBinding.llDialogVip.click {
            // A monthly VIP claims directly, passing 1 for reward items and the default 0
            // otherwise; anyone else is sent to the VIP center without claiming.
            if (UserCache.isMonthVip()) {
                if (data?.isReward == true) {
                    setMarketKind(1)
                } else {
                    setMarketKind()
                }
            } else {
                VipCenterActivity.startVipCenter()
            }
        }

        dialogBinding.adLayout.click {
            showAd()
        }
    }

    private fun showAd() {
        activity?.let {
            // The claim with reward flag 1 runs only from the ad callback, and nothing happens if
            // the fragment has no activity.
            SuyiAdUtil.showRewardAD(it) {
                setMarketKind(1)
            }
        }
    }

    /**
     * Claims mBrushData in square "3" for the current category; on a non-empty reply it notifies
     * other listeners, closes the dialog and reloads, and the reload's getMarketKindList refreshes
     * the isGain marks.
     */
    fun setMarketKind(isReward : Int = 0) {
        launchUI(lifecycleScope) {
            viewModel.postMarketKind(mBrushData?.id.toString(), mBrushData?.count.toString(), "3", mCategoryName.toString(), isReward).collect {

                if (!it.isNullOrEmpty()) {
                    ToastUtil.showToast(activity!!, "获取成功, 编辑即可使用", Gravity.TOP)
                    EventBus.getDefault().post(EventBusModel("getMarketKindSuccess"))
                    mShowDialog?.dismiss()
                    getBrushList()
                }
            }
        }
    }

    fun getMarketKindList() {
        launchUI(lifecycleScope) {
            // The user's market kinds (square 3) of this category mark the items already taken.
            val kinds = (ApiLauncher.launch { viewModel.apiService.getUserMarketKindList(3) } as? Success)?.data ?: return@launchUI
            // For example, kinds [{kind = this category, rewards = [ossId 5]}, {kind = another,
            // rewards = [ossId 7]}] give owned = [5], so only item id 5 becomes gained.
            val owned = kinds.filter { it.kind == mCategoryName }.flatMap { it.rewards }.map { it.ossId }
            // Every item is reassigned, so items missing from owned are reset to not gained; a
            // failed call returns early and leaves all flags unchanged.
            mContentList.forEach { it.isGain = it.id in owned }
            mBrushListAdapter?.notifyDataSetChanged()
        }
   }
}
