/*
 * Shows sticker-market categories as a horizontal title row kept in step with a ViewPager that
 * holds one MarketStickerFragment per category, each fragment given its category id. initData
 * builds the title adapter first, then collects the categories from StickerViewModel, then listens
 * for page changes. Once categories arrive, the fragment list and pager adapter are built and the
 * title adapter gets the same list. Selection runs both ways: tapping a title moves the pager, and
 * a page change sets each title's checked flag and mStickerName. A VIP-purchase EventBus event is
 * rebroadcast as a sticker-UI refresh.
 */
package com.tech.moodnote.feature.main.market

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.gyf.immersionbar.ImmersionBar
import com.tech.moodnote.R
import com.tech.moodnote.adapter.MarketStickerTitleAdapter
import com.tech.moodnote.base.BaseVMActivity
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.databinding.ActivityCenterStickerBinding
import com.tech.moodnote.feature.main.frament.StickerViewModel
import com.tech.moodnote.feature.main.me.VipCenterActivity
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.gones
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.model.EventBusModel
import com.tech.moodnote.model.MarketStickerCategory
import com.tech.moodnote.util.ToastUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MarketStickerCenterActivity :
    BaseVMActivity<ActivityCenterStickerBinding, StickerViewModel>() {
    /**
     * Created in setTitleAdapter; onPageSelected dereferences it with !!, so it must exist before
     * the first page change.
     */
    var mStickerTitleAdapter: MarketStickerTitleAdapter? = null
    /**
     * Name of the selected category, set after loading, on a title tap and on each page selection.
     */
    var mStickerName = ""
    var mTitleList: MutableList<MarketStickerCategory> = ArrayList()
    /**
     * Page i of the pager pairs with title i, since both are built from the same category list in
     * the same order.
     */
    var mfragments = ArrayList<Fragment>()

    override fun initView() {
        //状态栏黑色字体
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true, 0.2f)
            .statusBarView(binding.statusBarView)
            .init()
        onViewClick()
    }

    private fun onViewClick() = binding.run {
        binding.ivBackImg.click {
            finish()
        }

        binding.ivSticker.click {
            // The sticker icon only opens the VIP center for non-VIP users; for VIP users initData
            // hides it.
            if (!UserCache.isVip()) {
                VipCenterActivity.startVipCenter()
            }
        }
    }

    override fun initData() = binding.run {
        if (UserCache.isVip()) {
            binding.ivSticker.gones()
        }
        // The title adapter must exist before the category result arrives, because the result is
        // handed to it through a safe call and would be dropped if it were still null.
        setTitleAdapter()
        getStickerCategory()//贴纸内容
        onPageStatus()
    }

    private fun onPageStatus() = binding.run {
        binding.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {/*当前的位置 ，偏移比例，偏移像素数*/
            }

            override fun onPageSelected(position: Int) {
                /*position 为 ViewPager 页面的位置*/
                this@MarketStickerCenterActivity.lifecycleScope.launchUI {
                    // Only the title at the selected index stays checked: moving to page 2 of 4
                    // gives false, false, true, false, and the title row scrolls to item 2.
                    for ((i) in mStickerTitleAdapter!!.data.withIndex()) {
                        mStickerTitleAdapter!!.data[i].checked = position == i
                        if (position == i) {
                            mStickerName = mStickerTitleAdapter!!.data[i].name
                            binding.rvStickerTitle.scrollToPosition(i)
                        }
                    }
                    mStickerTitleAdapter?.notifyDataSetChanged()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * 获取贴纸分类
     */
    private fun getStickerCategory() {
        // The loading state is cleared on every emission, including a null or empty one, which
        // leaves the screen unchanged.
        showLoading(true)
        lifecycleScope.launchUI {
            viewModel.getMarketStickerTypes()
                .collect {
                    disLoading()
                    if (!it.isNullOrEmpty()) {
                        mTitleList = ArrayList()
                        // The first category is pre-checked to match the pager's current item 0.
                        it[0].checked = true
                        mTitleList.addAll(it)
                        mfragments = ArrayList()
                        for (category in it) {
                            val stickerFragment = MarketStickerFragment()
                            stickerFragment.setTypeId(category.id)
                            mfragments.add(stickerFragment)
                        }
                        // ViewPager raises any limit below 1 to 1, so neighbouring pages are still
                        // preloaded.
                        binding.vp.offscreenPageLimit = 0//左右预加载页面的个数
                        binding.vp.adapter =
                            object : FragmentPagerAdapter(this@MarketStickerCenterActivity.supportFragmentManager) {
                                override fun getItem(position: Int): Fragment {
                                    return mfragments[position]
                                }

                                override fun getCount(): Int {
                                    return mfragments.size
                                }
                            }
                        mStickerTitleAdapter?.setNewInstance(mTitleList)
                        mStickerName = it[0].name
                        binding.vp.currentItem = 0
                    }
                }
        }

    }

    /**
     *区分贴纸标题数据  子分类设置
     */
    private fun setTitleAdapter() = binding.run {
        rvStickerTitle.layoutManager = LinearLayoutManager(this@MarketStickerCenterActivity, LinearLayoutManager.HORIZONTAL, false)
        mStickerTitleAdapter = MarketStickerTitleAdapter(
            R.layout.activity_market_sticker_title_item, mTitleList
        )
        rvStickerTitle.adapter = mStickerTitleAdapter

        // The title is matched by name, so categories that share a name are checked together;
        // setting currentItem then fires onPageSelected, which checks titles again by index.
        mStickerTitleAdapter?.setOnItemClickListener { adapter, _, pos ->
            val data = adapter.getItem(pos) as MarketStickerCategory
            mStickerName = data.name
            mStickerTitleAdapter?.data?.forEach {
                it.checked = data.name == it.name
            }
            mStickerTitleAdapter?.notifyDataSetChanged()
            binding.vp.currentItem = pos
        }
    }


    /**
     * 内购回调刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    fun onPayEvent(eventBusModel: EventBusModel) {
        //Vip购买成功回调
        if (eventBusModel.code == "vip_success") {
            // This runs before the VIP check, so listeners refresh even when the user is already
            // VIP.
            EventBus.getDefault().post(EventBusModel("refreshStickerUI"))
            if (UserCache.userMessage != null) {
                // A full VIP gets no toast; the remaining days are shown only when isVip is false
                // and isMonthVip is true.
                if (UserCache.isVip()) {
                    return
                } else if (UserCache.isMonthVip()) {
                    ToastUtil.showCustomCenterToast(
                        this,
                        "会员剩余天数：" + UserCache.userMessage!!.vipDays + "天"
                    )
                }
            }
        }
    }

    override fun useEventBus() = true

    override fun getViewModelClass() = StickerViewModel::class.java
}
