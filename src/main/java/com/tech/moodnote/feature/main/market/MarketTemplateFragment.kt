/*
 * Shows one template card (name, rounded background image, like icon and count, VIP badge) and
 * lets the user toggle its like. The template comes in through setTemplate or, for a restored
 * fragment, from the arguments in initData. setTemplateData redraws every view from mTemplateData
 * on the UI scope. Tapping the like area calls setLikeData, which collects the view model's
 * setLike flow, writes each non-null result back into mTemplateData and redraws.
 */
package com.tech.moodnote.feature.main.market

import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.tech.moodnote.ktx.dp2px
import com.tech.moodnote.MyApp
import com.tech.moodnote.R
import com.tech.moodnote.base.BaseVMFragment
import com.tech.moodnote.databinding.FragmentShopTemplateBinding
import com.tech.moodnote.feature.main.home.TemplateViewModel
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.gones
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.ktx.load
import com.tech.moodnote.ktx.visibles
import com.tech.moodnote.model.TemplateList

class MarketTemplateFragment : BaseVMFragment<FragmentShopTemplateBinding, TemplateViewModel>() {

    var mTemplateData: TemplateList? = null
    /**
     * Only stores the template, also in the arguments so that a fragment the system restores has
     * it; the view is drawn from it in initData or after a like change.
     */
    fun setTemplate(data: TemplateList) {
        mTemplateData = data
        arguments = bundleOf("template" to data)
    }

    override fun getViewModelClass() = TemplateViewModel::class.java
    override fun initView() {
    }

    override fun initData() {
        // A template set before the view existed wins; the arguments are read only when the field
        // is still null.
        mTemplateData = mTemplateData ?: arguments?.getParcelable("template")
        // 设置皮肤
        setTemplateData()

        // 收藏,点赞
        binding.llLike.click {
            mTemplateData?.let {
                // Sends the opposite of the current flag, so a liked template (true) asks for
                // false.
                setLikeData(it.id, !mTemplateData!!.isLike)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setTemplateData() {
        lifecycleScope.launchUI {
            if (mTemplateData != null) {
                binding.tvBookCoverName.text = mTemplateData?.name
                // The 16dp corner radius is turned into pixels through the application context.
                binding.ivBg.load(mTemplateData?.imageUrl, radius = MyApp.mContext.dp2px(16f), isCenterCrop = true)
                if (mTemplateData!!.isLike) {
                    binding.ivLike.setImageResource(R.drawable.ic_store_item_love_on)
                } else {
                    binding.ivLike.setImageResource(R.drawable.ic_store_item_love_off)
                }
                binding.tvLikeCount.text = "${mTemplateData!!.like}"

                // isVip is compared with true, so a null value hides the badge just as false does.
                if (mTemplateData!!.isVip == true) {
                    binding.ivTempVip.visibles()
                } else {
                    binding.ivTempVip.gones()
                }
            }
        }
    }


    // 设置收藏/点赞
    private fun setLikeData(id: Int, isLike: Boolean) {
        lifecycleScope.launchUI {
            viewModel.setLike(id, 1, isLike).collect {
                it?.let {
                    // The stored flag is the one that was sent, while the count comes from the
                    // response; a null emission leaves the card unchanged.
                    mTemplateData!!.isLike = isLike
                    mTemplateData!!.like = it.like
                    setTemplateData()
                }
            }
        }
    }

}
