/*
 * Shows the market's templates as a pager of cards, one MarketTemplateFragment for each. initData
 * loads the list through TemplateViewModel while a loading indicator is shown. It then builds a
 * fragment per template and sets a pager adapter over them. The pager uses ScalePageTransformer
 * for its page animation.
 */
package com.tech.moodnote.feature.main.market

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.tech.moodnote.base.BaseVMActivity
import com.tech.moodnote.databinding.ActivityMarketTemplateTabBinding
import com.tech.moodnote.feature.main.home.TemplateViewModel
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.model.TemplateList
import com.tech.moodnote.views.ScalePageTransformer

/**
 * 模板商城: the market's templates as a pager of cards (MarketTemplateFragment), one card each.
 */
class MarketTemplateActivity : BaseVMActivity<ActivityMarketTemplateTabBinding, TemplateViewModel>() {

    /**
     * The pager adapter reads this list by position. The list is rebuilt on every load.
     */
    private var mfragments = ArrayList<Fragment>()

    override fun initView() {
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true, 0.2f)
            .statusBarView(binding.statusBarView)
            .init()
        binding.vp.setPageTransformer(false, ScalePageTransformer(true))
        binding.ivBackImg.click {
            finish()
        }
    }

    override fun initData() {
        getTemplateList()
    }

    private fun getTemplateList() {
        showLoading()
        lifecycleScope.launchUI {
            val templates = ArrayList<TemplateList>()
            // collect returns only when the flow completes, so templates holds every emitted list
            // before any page is built. A null emission adds nothing.
            viewModel.getMarketTemplates().collect { it?.let { list -> templates.addAll(list) } }
            mfragments = ArrayList()
            templates.forEach {
                val fragment = MarketTemplateFragment()
                fragment.setTemplate(it)
                mfragments.add(fragment)
            }
            // The adapter is set only after the fragments exist, so getCount and getItem see the
            // complete list.
            binding.vp.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return mfragments[position]
                }

                override fun getCount(): Int {
                    return mfragments.size
                }
            }
            // The loading indicator stays up until the pager has its adapter.
            disLoading()
        }
    }

    override fun getViewModelClass(): Class<TemplateViewModel> = TemplateViewModel::class.java
}
