package com.tech.moodnote.feature.main.me

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import billing.Billing
import billing.PayRequest
import billing.PayStatus
import com.gyf.immersionbar.ImmersionBar
import com.tech.moodnote.AppLifecycle
import com.tech.moodnote.R
import com.tech.moodnote.adapter.VipMenuAdapter
import com.tech.moodnote.adapter.VipPriceAdapter
import com.tech.moodnote.base.BaseVMActivity
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.databinding.ActivityVipcenterViewBinding
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.model.EventBusModel
import com.tech.moodnote.model.VipMenuData
import com.tech.moodnote.model.VipPriceData
import com.tech.moodnote.util.ToastUtil
import org.greenrobot.eventbus.EventBus

/**
 * VIP centre: the plans, the privileges and the buy button. A purchase goes through the payment
 * SDK; only a paid answer is recorded on the server, which then posts "vip_success".
 */
class VipCenterActivity : BaseVMActivity<ActivityVipcenterViewBinding, UserViewModel>() {

    companion object {
        /**
         * Opens the VIP centre over the screen on top. Does nothing when no activity is tracked.
         */
        fun startVipCenter() {
            AppLifecycle.latestActivity()?.let {
                it.startActivity(Intent(it, VipCenterActivity::class.java))
            }
        }
    }

    private val priceList = mutableListOf(
        VipPriceData(1, "月度会员", 30, 1200, 1800, "低至0.4元/天"),
        VipPriceData(2, "年度会员", 365, 6800, 12800, "低至0.19元/天", true),
        VipPriceData(3, "永久会员", 10000, 12800, 26800, "一次开通 永久使用"),
    )
    private var mVipPriceAdapter: VipPriceAdapter? = null

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            statusBarView(binding.statusBarView)
            init()
        }
        binding.ivBackImg.click { finish() }

        binding.rvVipPrice.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mVipPriceAdapter = VipPriceAdapter(R.layout.vip_price_item, priceList)
        binding.rvVipPrice.adapter = mVipPriceAdapter
        mVipPriceAdapter?.setOnItemClickListener { _, _, position ->
            priceList.forEachIndexed { i, plan -> plan.select = i == position }
            mVipPriceAdapter?.notifyDataSetChanged()
            refreshUI()
        }

        binding.rvMenuView.layoutManager = GridLayoutManager(this, 4)
        binding.rvMenuView.adapter = VipMenuAdapter(R.layout.vip_menu_item_view, menuList())

        binding.tvBuyView.click { buy() }
    }

    override fun initData() {
        refreshUI()
    }

    private fun menuList(): MutableList<VipMenuData> = mutableListOf(
        VipMenuData(1, "全部模板", R.drawable.vip_one_icon),
        VipMenuData(2, "全部贴纸", R.drawable.vip_two_icon),
        VipMenuData(3, "精美背景", R.drawable.vip_three_icon),
        VipMenuData(4, "专属画笔", R.drawable.vip_four_icon),
        VipMenuData(5, "创意胶带", R.drawable.vip_five_icon),
        VipMenuData(6, "更多手帐本", R.drawable.vip_six_icon),
        VipMenuData(7, "AI贴纸", R.drawable.vip_seven_icon),
        VipMenuData(8, "持续更新", R.drawable.vip_eight_icon),
    )

    /**
     * Lifetime VIP, the remaining days of a timed VIP, or the offer for everyone else.
     */
    private fun refreshUI() {
        binding.tvMemberContent.text = when {
            UserCache.isVip -> getString(R.string.vip_content_sub_two)
            UserCache.isMonthVip -> "会员剩余天数：" + UserCache.userMessage?.vipDays + "天"
            else -> getString(R.string.vip_content_sub)
        }
        val plan = priceList.first { it.select }
        binding.tvBuyView.text = getString(R.string.vip_btn_name) + " ¥" + VipPriceAdapter.yuan(plan.price)
    }

    private fun buy() {
        // The purchase is kept on the user's account, so a guest is asked to log in first.
        if (!UserCache.isLogin) {
            ToastUtil.showCustomCenterToast(this, "请先登录")
            return
        }
        val plan = priceList.first { it.select }
        val request = PayRequest("vip" + System.currentTimeMillis(), plan.price, plan.name)
        Billing.pay(this, request) { result ->
            if (result.status == PayStatus.PAID) {
                onPaid(plan, result.orderId)
            } else {
                ToastUtil.showCustomCenterToast(this, getString(R.string.pay_vip_error))
            }
        }
    }

    /**
     * Records the paid order on the server; the user message it returns (with the new VIP days)
     * is stored before "vip_success" goes out, so every gate reads the new state.
     */
    private fun onPaid(plan: VipPriceData, orderId: String) {
        launchUI(lifecycleScope) {
            viewModel.buyVip(plan.days, orderId).collect {
                if (it == null) return@collect
                UserCache.userMessage = it
                ToastUtil.showCustomCenterToast(this@VipCenterActivity, getString(R.string.pay_vip_success))
                EventBus.getDefault().post(EventBusModel("vip_success"))
                refreshUI()
            }
        }
    }

    override fun getViewModelClass(): Class<UserViewModel> {
        return UserViewModel::class.java
    }
}
