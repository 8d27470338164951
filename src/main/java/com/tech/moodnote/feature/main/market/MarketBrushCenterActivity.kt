/*
 * Shows brush categories as a four-column grid of titles above a ViewPager that holds one
 * MarketBrushFragment per category, and keeps the two in step. initData builds the title adapter
 * first. It then collects categories from the view model, which replaces the title list, creates
 * the fragments and pager adapter, and registers the page listener. Tapping a title checks it and
 * moves the pager, while swiping the pager checks the matching title and scrolls the grid to it.
 * mCategoryName follows whichever category was last selected.
 */
package com.tech.moodnote.feature.main.market

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.tech.moodnote.R
import com.tech.moodnote.adapter.MarketBrushTypeAdapter
import com.tech.moodnote.base.BaseVMActivity
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.databinding.ActivityCenterBrushBinding
import com.tech.moodnote.feature.main.home.BrushViewModel
import com.tech.moodnote.feature.main.me.VipCenterActivity
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.gones
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.model.BrushCategory
import com.tech.moodnote.model.EventBusModel
import com.tech.moodnote.util.ToastUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MarketBrushCenterActivity : BaseVMActivity<ActivityCenterBrushBinding, BrushViewModel>() {

    /**
     * 笔刷分类列表
     */
    var mTitleList: MutableList<BrushCategory> = mutableListOf()

    /**
     * 标题Adapter
     */
    private var mBrushTitleAdapter:MarketBrushTypeAdapter? = null

    /**
     * 商城fragment列表
     */
    private var mfragments = ArrayList<Fragment>()

    /**
     * 分类名称 （笔刷）
     */
    private var mCategoryName = ""

    /**
     * The status bar gets dark icons and is sized through binding.statusBarView before the click
     * handlers are attached.
     */
    override fun initView() {
        ImmersionBar.with(this, false)
                .apply {
                    statusBarDarkFont(true, 0.2f)
                    statusBarView(binding.statusBarView)
                    init()
                }
        onViewClick()
    }

    /**
     * 点击事件
     */
    private fun onViewClick(){
        binding.ivBackImg.click {
            finish()
        }
        binding.ivBrush.click {
            // Only non-VIP users are sent to the VIP center from the brush icon.
            if (!UserCache.isVip) {
                VipCenterActivity.startVipCenter()
            }
        }
    }

    override fun initData() {
        if (UserCache.isVip==true){
            binding.ivBrush.gones()
        }
        // The title adapter must exist before categories arrive, because the page listener
        // dereferences it with !! and getBrushCategory fills it through setNewInstance.
        setTitleAdapter()
        getBrushCategory()
        onPageStatus()
    }

    /**
     * 监听vp变化
     */
    private fun onPageStatus(){
        binding.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}

            override fun onPageSelected(position: Int) {
                //监听vp变化
                lifecycleScope.launchUI {
                    // Exactly the title at the selected page ends up checked. For example,
                    // selecting page 2 of 5 checks index 2, stores its name and scrolls the grid
                    // to it.
                    for( (index) in mBrushTitleAdapter!!.data.withIndex()){
                        mBrushTitleAdapter!!.data[index].checked = position == index
                        if (position==index){
                            //赋值
                            mCategoryName = mBrushTitleAdapter!!.getItem(position).name.toString()
                            //滚动到横向指定位置
                            binding.rvStickerTitle.scrollToPosition(index)
                        }
                    }
                    // A full refresh is needed because every item's checked flag may have changed.
                    mBrushTitleAdapter?.notifyDataSetChanged()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * 获取笔刷类别
     */
    private fun getBrushCategory(){
        lifecycleScope.launchUI {
            viewModel.getBrushTypes().collect{
                // A null or empty emission leaves the current titles and pages as they are.
                if (!it.isNullOrEmpty()){
                    // This is a new list, not the one the adapter was built with, so it reaches
                    // the adapter through setNewInstance below.
                    mTitleList = mutableListOf()
                    /**
                     * 默认第一个选中
                     */
                    it[0].checked = true
                    mTitleList.addAll(it)
                    mfragments = ArrayList()
                    for ((index) in it.withIndex()) {
                        val brushFragment = MarketBrushFragment()
                        // A category with a null name still gets a page, but no category name is
                        // passed to it.
                        if (it[index].name != null) {
                            //把分类名称传过去
                            brushFragment.setCategoryName(it[index].name.toString())
                        }
                        mfragments.add(brushFragment)
                    }
                    // A limit equal to the category count keeps every page alive once created, so
                    // 6 categories keep all 6 fragments.
                    binding.vp.offscreenPageLimit = it.size
                    // Page i is served from mfragments[i], so pager positions line up with title
                    // positions.
                    binding.vp.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
                        override fun getItem(position: Int): Fragment {
                            return mfragments[position]
                        }
                        override fun getCount(): Int {
                            return mfragments.size
                        }
                    }
                    mBrushTitleAdapter?.setNewInstance(mTitleList)
                    //赋值
                    it[0].name?.let{name->
                        mCategoryName = name
                        // The pager resets to the first page only when the first category has a
                        // name.
                        binding.vp.currentItem = 0
                    }
                }
            }
        }
    }


    /**
     * 设置标题Adapter
     */
    private fun setTitleAdapter(){
        with(binding){
            // Titles are laid out four per row.
            rvStickerTitle.layoutManager = GridLayoutManager(this@MarketBrushCenterActivity, 4)
            mBrushTitleAdapter = MarketBrushTypeAdapter(R.layout.activity_market_brush_title_item, mTitleList)
            rvStickerTitle.adapter = mBrushTitleAdapter
            // Checked state is matched by name, so two categories with the same name would both
            // show as checked.
            mBrushTitleAdapter?.setOnItemClickListener { adapter, view, position ->
                val category = adapter.getItem(position) as BrushCategory
                //因为可能存在未知情况数据为空
                mBrushTitleAdapter?.data?.forEach { titleCategory ->
                   titleCategory.checked = titleCategory.name == category.name
                }
                mBrushTitleAdapter?.notifyDataSetChanged()
                // A title with a null name is highlighted, but the pager does not move.
                category.name?.let {
                    mCategoryName = it
                    binding.vp.currentItem = position
                }
            }
        }
    }

    override fun getViewModelClass(): Class<BrushViewModel> = BrushViewModel::class.java

    override fun useEventBus(): Boolean = true

    /**
     * Runs on the main thread with priority 1 and reacts only to the "vip_success" code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    fun onPayEvent(event: EventBusModel) {
        when (event.code) {
            "vip_success" -> {
                // No toast is shown when there is no user info or the user is already VIP. A
                // monthly VIP sees a toast with their remaining days.
                if (UserCache.userMessage==null){
                    return
                } else {
                    if (UserCache.isVip==true) return
                    if (UserCache.isMonthVip==true){
                        ToastUtil.showCustomCenterToast(this@MarketBrushCenterActivity,"会员剩余天数：" + UserCache .userMessage!!.vipDays + "天")
                    }
                }
            }
        }
    }
}
