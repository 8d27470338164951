/*
 * Shows one market category's background templates in a two-column grid and lets a monthly VIP
 * claim them. initData attaches the adapter, then loads the templates for the category id kept in
 * the arguments. A non-empty result triggers a second query that marks every item as gained when a
 * template type's name matches the category name. Tapping an unclaimed item either claims the
 * category through createBg or opens the VIP center, and a successful claim reloads the list.
 */
package com.tech.moodnote.feature.main.market

import android.app.Dialog
import android.util.Log
import android.view.Gravity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.tech.moodnote.R
import com.tech.moodnote.adapter.MarketBgListAdapter
import com.tech.moodnote.base.BaseVMFragment
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.databinding.FragmentMarketStickerBinding
import com.tech.moodnote.feature.main.home.TemplateViewModel
import com.tech.moodnote.feature.main.me.VipCenterActivity
import com.tech.moodnote.ktx.gones
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.ktx.visibles
import com.tech.moodnote.model.MarketTemplateCategory
import com.tech.moodnote.model.TemplateList
import com.tech.moodnote.util.ToastUtil

/**
 * 背景
 */
class MarketBgFragment : BaseVMFragment<FragmentMarketStickerBinding, TemplateViewModel>() {

    private var mTemplateListAdapter: MarketBgListAdapter? = null

    private var mShowDialog: Dialog? = null

    /**
     * Replaced with a fresh list on every load, so the adapter is handed each new list through
     * setNewInstance.
     */
    private var mContentList: MutableList<TemplateList> = mutableListOf()

    private val mCategory: MarketTemplateCategory?
        get() = arguments?.getParcelable("category")

    /**
     * Must be called before initData, because getTemplateList reads mCategory with a non-null
     * assertion. The category is kept in the arguments, so a fragment the system restores has it.
     */
    fun setCategory(category: MarketTemplateCategory) {
        arguments = bundleOf("category" to category)
    }

    override fun initView() {
    }

    /**
     * 获取数据
     */
    override fun initData() {
        setListAdapter()
        getTemplateList()
    }


    /**
     * 获取模板列表
     */
    private fun getTemplateList() {
        launchUI(lifecycleScope) {
            viewModel.getMarketTemplateList(mCategory!!.id).collect { list ->
                mContentList = mutableListOf()
                // On null or empty data the empty view shows and the adapter still receives the
                // empty list.
                if (list.isNullOrEmpty()) {
                    //没有数据显示空页面
                    binding.llNoContent.visibles()
                } else {
                    // The first template starts out checked.
                    list[0].checked = true
                    mContentList.addAll(list)
                    // Runs only after mContentList is filled, so the gained flags land on the
                    // current items.
                    getMarketBgCategory()
                    binding.llNoContent.gones()
                }
                mTemplateListAdapter?.setNewInstance(mContentList)
                disLoading()
            }
        }
    }


    private fun getMarketBgCategory() {
        launchUI(lifecycleScope) {
            viewModel.getTemplateTypes().collect { list ->
                list?.forEach {
                    // Matched by name, not id; one match marks the whole category as gained.
                    if (it.name == mCategory?.name) {
                        Log.v("wwl", "name=${mCategory?.name}")
                        mContentList.forEachIndexed { _, item ->
                            item.isGain = true
                        }
                    }
                }
                // The flags change the items in place, so the grid must be redrawn.
                mTemplateListAdapter?.notifyDataSetChanged()
            }
        }
    }


    /**
     * 设置适配器
     */
    private fun setListAdapter() {
        mTemplateListAdapter = MarketBgListAdapter(R.layout.market_template_list_item, mContentList)
        binding.rvStickerList.adapter = mTemplateListAdapter
        binding.rvStickerList.layoutManager = GridLayoutManager(activity, 2)

        mTemplateListAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as TemplateList? ?: return@setOnItemClickListener
            if (!item.isGain) { //未获得
                // Only monthly VIPs may claim; everyone else is sent to the VIP center.
                if (UserCache.isMonthVip()) {
                    setMarketKind()
                } else {
                    VipCenterActivity.startVipCenter()
                }
            } else {
                ToastUtil.showToast(activity!!, "该素材已获取", Gravity.BOTTOM)

            }
        }
    }


    /**
     * 设置市场
     */
    private fun setMarketKind() {
        launchUI(lifecycleScope) {
            mCategory?.let {
                // Claims the whole category by its id, not the tapped item; each emission reloads
                // the list, which re-checks the gained flags.
                viewModel.createBg(it.id).collect {
                    ToastUtil.showToast(activity!!, "获取成功, 编辑即可使用", Gravity.TOP)
                    mShowDialog?.dismiss()
                    getTemplateList()
                }
            }
        }
    }


    /**
     * Supplies the ViewModel type for BaseVMFragment.
     */
    override fun getViewModelClass() = TemplateViewModel::class.java

}
