/*
 * Shows a tape market screen where a four-column grid of category titles and a ViewPager of
 * MarketTapeFragment pages, one per category, stay in step. initData first builds the title
 * adapter, then collects categories from TapeViewModel, and finally attaches the page listener.
 * The categories fill both the grid and the pager. Selecting a page or tapping a title updates the
 * checked flags on the shared TapeCategory items and redraws the grid. VIP state hides the brush
 * button, and a VIP payment event may show the remaining member days.
 */
package com.tech.moodnote.feature.main.market

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.tech.moodnote.R
import com.tech.moodnote.adapter.MarketTapeTypeAdapter
import com.tech.moodnote.base.BaseVMActivity
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.databinding.ActivityCenterTapeBinding
import com.tech.moodnote.feature.main.me.VipCenterActivity
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.gones
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.model.EventBusModel
import com.tech.moodnote.model.TapeCategory
import com.tech.moodnote.util.ToastUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 说明：胶带市场
 */
class MarketTapeCenterActivity : BaseVMActivity<ActivityCenterTapeBinding,TapeViewModel>() {
    private var mTapeTitleAdapter: MarketTapeTypeAdapter? = null
    private var mCategoryName = ""
    /**
     * Starts empty and is handed to the title adapter. It is replaced by a fresh list each time
     * categories load.
     */
    var mTitleList: MutableList<TapeCategory> = mutableListOf()
    private var mfragments = ArrayList<Fragment>()
    override fun initView() {
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true, 0.2f)
            .statusBarView(binding.statusBarView)
            .init()
        onViewClick()
    }

    private fun onViewClick() {
        binding.ivBackImg.click {
            finish()
        }
        binding.ivBrush.click {
            // Only non-VIP users reach this, since initData hides the button for VIPs.
            if (!UserCache.isVip()) {
                VipCenterActivity.startVipCenter()
            }
        }
    }

    override fun initData() {
        if (UserCache.isVip()) {
            binding.ivBrush.gones()
        }
        // Must run before getTapeCategory and onPageStatus, because both use mTapeTitleAdapter and
        // the page listener dereferences it with !!.
        setTitleAdapter()
        getTapeCategory()
        onPageStatus()
    }
    private fun onPageStatus() {
        binding.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                lifecycleScope.launchUI {
                    // Checks only the title at the selected page. For example, selecting page 2 of
                    // 3 leaves index 2 checked and indexes 0 and 1 unchecked, then scrolls the
                    // grid to that title.
                    mTapeTitleAdapter!!.data.forEachIndexed { index, any ->
                        mTapeTitleAdapter!!.data[index].checked = (position == index)
                        if (position == index) {
                            mCategoryName = mTapeTitleAdapter!!.getItem(position).name.toString()
                            binding.rvStickerTitle.scrollToPosition(index)
                        }
                    }
                    mTapeTitleAdapter?.notifyDataSetChanged()
                }
            }
        })

    }

    private fun getTapeCategory() {
        lifecycleScope.launchUI {
            viewModel.getTapeType().collect { list ->
                if (!list.isNullOrEmpty()) {
                    mTitleList = ArrayList()
                    // Pre-checks the first category so the grid highlights it before any page
                    // event fires.
                    list[0].checked = true
                    mTitleList.addAll(list)
                    mfragments = ArrayList()
                    list.forEach {
                        val marketTapeFragment = MarketTapeFragment()
                        // A category with no name still gets a page, just without a category name.
                        it.name?.let { name ->
                            marketTapeFragment.setCategoryName(name)
                        }
                        mfragments.add(marketTapeFragment)
                    }
                    // Keeps every category page alive, so switching categories never destroys a
                    // fragment; with 8 categories the limit is 8.
                    binding.vp.offscreenPageLimit = list.size
                    binding.vp.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
                        override fun getItem(position: Int): Fragment {
                            return mfragments[position]
                        }

                        override fun getCount(): Int {
                            return mfragments.size
                        }
                    }
                    mTapeTitleAdapter?.setNewInstance(mTitleList)
                    // The pager is reset to page 0 only when the first category has a name.
                    list[0].name?.let {
                        mCategoryName = it
                        binding.vp.currentItem = 0
                    }
                }

            }
        }
    }

    private fun setTitleAdapter() {
        binding.rvStickerTitle.layoutManager = GridLayoutManager(this,4)
        mTapeTitleAdapter =
            MarketTapeTypeAdapter(R.layout.activity_market_brush_title_item, mTitleList)
        binding.rvStickerTitle.adapter = mTapeTitleAdapter
        // Titles and pages share the same index, so a title's position is also its page number.
        mTapeTitleAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as TapeCategory
            // Matches by name, so every title sharing the clicked name is checked, including
            // several unnamed ones when the clicked item has no name.
            mTapeTitleAdapter?.data?.forEachIndexed { _, titleCategory ->
                titleCategory.checked = item.name == titleCategory.name
            }
            mTapeTitleAdapter?.notifyDataSetChanged()

            // An unnamed title changes the highlight, but the pager stays on its current page.
            item.name?.let {
                mCategoryName = it
                binding.vp.currentItem = position
            }
        }
    }


    /**
     *  会员支付结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    fun onPayEvent(event: EventBusModel) {
        // Existing VIPs get no message, and month VIPs see their remaining days. Nothing happens
        // when no user data is cached.
        when (event.code) {
            "vip_success" -> {
                if (UserCache.userMessage != null) {
                    if (UserCache.isVip()) {
                        return
                    } else if (UserCache.isMonthVip()) {
                        val userMessage = UserCache.userMessage!!
                        ToastUtil.showCustomCenterToast(this, "会员剩余天数：" + userMessage.vipDays + "天")
                    }
                }
            }
        }
    }

    /**
     * Names the view model type that backs viewModel, which getTapeCategory reads from.
     */
    override fun getViewModelClass(): Class<TapeViewModel> {
        return TapeViewModel::class.java
    }

    /**
     * Opts this screen in to event bus delivery, which onPayEvent relies on.
     */
    override fun useEventBus(): Boolean {
        return true
    }
}
