/*
 * A settings screen with one switch for ads. The switch shows on while ads are allowed. It stores
 * the opposite value in UserCache.advClose, so on means advClose is false.
 */
package com.tech.moodnote.feature.main.me

import com.gyf.immersionbar.ImmersionBar
import com.tech.moodnote.base.BaseActivity
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.databinding.ActivityAdvSettingLayoutBinding
import com.tech.moodnote.ktx.click

/**
 * Ad settings: the switch is on while ads are allowed, and stores UserCache.advClose as its
 * opposite.
 */
class AdvSettingActivity : BaseActivity<ActivityAdvSettingLayoutBinding>() {

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            statusBarView(binding.statusBarView)
            init()
        }
        binding.ivBackImg.click { finish() }
    }

    override fun initData() {
        // The stored value is loaded before the listener is attached, so setting the initial state
        // does not write back to UserCache.
        binding.switchButton.isChecked = !UserCache.advClose
        binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
            UserCache.advClose = !isChecked
        }
    }
}
