/*
 * Shows background categories as a horizontal title strip kept in step with a ViewPager that holds
 * one MarketBgFragment per category. initData sets up the title adapter, then loads categories
 * from TemplateViewModel, then attaches a page listener. Each loaded list replaces the titles, the
 * fragments and the pager adapter. Tapping a title and swiping a page both reset the checked
 * flags, update titleCategory and move the other control to match. The screen also hides the VIP
 * banner for VIP users and handles a "vip_success" event.
 */
package com.tech.moodnote.feature.main.market

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.tech.moodnote.R
import com.tech.moodnote.adapter.MarketTemplateTypeAdapter
import com.tech.moodnote.base.BaseVMActivity
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.databinding.ActivityCenterBgBinding
import com.tech.moodnote.feature.main.home.TemplateViewModel
import com.tech.moodnote.feature.main.me.VipCenterActivity
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.gones
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.model.EventBusModel
import com.tech.moodnote.model.MarketTemplateCategory
import com.tech.moodnote.util.ToastUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MarketBgCenterActivity : BaseVMActivity<ActivityCenterBgBinding, TemplateViewModel>() {
    /**
     * Starts empty so the title adapter has a list at creation. getBgCategory swaps in a new list
     * and hands it over through setNewInstance.
     */
    var mTitleList: MutableList<MarketTemplateCategory> = java.util.ArrayList()
    private var mTemplateTitleAdapter: MarketTemplateTypeAdapter? = null
    private var mfragments: ArrayList<Fragment> = java.util.ArrayList()

    /**
     * The selected category. It is set to the first item after loading, then changed by a title
     * tap or a page swipe.
     */
    var titleCategory: MarketTemplateCategory? =
        null

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initData() {

        if (UserCache.isVip) {
            binding.ivBg.gones()
        }

        // setTitleAdapter must run before getBgCategory, because the later setNewInstance call is
        // null-safe and would otherwise be skipped.
        setTitleAdapter()
        getBgCategory()
        onPageStatus()
    }

    private fun onPageStatus() {
        binding.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                launchUI(lifecycleScope) {
                    // With 4 titles and position 2, only index 2 stays checked and the strip
                    // scrolls to it. The !! calls assume setTitleAdapter has already run.
                    for ((i, item) in mTemplateTitleAdapter!!.data.withIndex()) {
                        mTemplateTitleAdapter!!.data[i].checked = (position == i)
                        if (position == i) {
                            titleCategory = mTemplateTitleAdapter!!.getItem(position)
                            binding.rvStickerTitle.scrollToPosition(i)
                        }
                    }

                    // A full refresh covers both the newly checked item and the item that was
                    // checked before.
                    mTemplateTitleAdapter?.notifyDataSetChanged()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }


    override fun initView() {

        val mImmersionBar = ImmersionBar.with(this, false)
        mImmersionBar.statusBarDarkFont(true, 0.2f)
        mImmersionBar.statusBarView(binding.statusBarView)
        mImmersionBar.init()


        onViewClick()
    }

    private fun onViewClick() {
        binding.ivBackImg.click {
            finish()
        }

        //vip会员
        binding.ivBg.click {
            if (!UserCache.isVip) {
                VipCenterActivity.startVipCenter()
            }
        }
    }

    /**
     * A null or empty emission leaves the current titles and pages as they were.
     */
    private fun getBgCategory() = launchUI(lifecycleScope) {
        viewModel.getMarketBgCates().collect {
            if (!it.isNullOrEmpty()) {
                mTitleList = java.util.ArrayList()
                // The first title is checked in advance so the strip matches page 0.
                it[0].checked = true
                mTitleList.addAll(it)

                mfragments = java.util.ArrayList()
                for (i in it.withIndex()) {
                    val bgFragment = MarketBgFragment()
                    bgFragment.setCategory(i.value)
                    mfragments.add(bgFragment)
                }

                // A limit equal to the category count keeps every page alive. For example, with 5
                // categories all 5 fragments are retained.
                binding.vp.offscreenPageLimit = it.size
                // Pages are served by index from mfragments, so page i shows category i.
                binding.vp.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
                    override fun getItem(i: Int): Fragment {
                        return mfragments[i]
                    }

                    override fun getCount(): Int {
                        return mfragments.size
                    }
                }

                mTemplateTitleAdapter?.setNewInstance(mTitleList)

                titleCategory = it[0]
                binding.vp.currentItem = 0
            }
        }
    }

    private fun setTitleAdapter() {
        binding.rvStickerTitle.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mTemplateTitleAdapter = MarketTemplateTypeAdapter(R.layout.activity_market_sticker_title_item, mTitleList)
        binding.rvStickerTitle.adapter = mTemplateTitleAdapter

        // Flags are matched by id here, while onPageSelected matches them by index. Moving to a
        // different page fires that listener, which sets the flags again.
        mTemplateTitleAdapter?.setOnItemClickListener { adapter, view, position ->
            val category = adapter.getItem(position) as MarketTemplateCategory
            mTemplateTitleAdapter?.data?.forEach {
                it.checked = category.id == it.id
            }

            mTemplateTitleAdapter?.notifyDataSetChanged()
            titleCategory = category
            binding.vp.currentItem = position
        }
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onPayEvent(event: EventBusModel) {
        when (event.code) {
            "vip_success" -> {

                //弹窗提示
                if (UserCache.userMessage != null && !UserCache.isVip && UserCache.isMonthVip) {
                    ToastUtil.showCustomCenterToast(
                        this@MarketBgCenterActivity,
                        "会员剩余天数：" + UserCache.userMessage!!.vipDays + "天"
                    )
                }
            }

        }
    }

    /**
     * Supplies the class that the base activity uses for viewModel.
     */
    override fun getViewModelClass(): Class<TemplateViewModel> {
        return TemplateViewModel::class.java
    }
}
