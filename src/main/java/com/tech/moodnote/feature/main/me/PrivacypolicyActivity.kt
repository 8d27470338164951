/*
 * Opens the user agreement or the privacy policy in a WebView from the HTML files in
 * assets/privacy. The intent's "type" extra chooses both the title and the file.
 */
package com.tech.moodnote.feature.main.me

import com.gyf.immersionbar.ImmersionBar
import com.tech.moodnote.R
import com.tech.moodnote.base.BaseActivity
import com.tech.moodnote.databinding.ActivityPrivacyBinding
import com.tech.moodnote.ktx.click

/**
 * Shows the user agreement (extra "type" "1") or the privacy policy ("2") shipped in assets/privacy.
 */
class PrivacypolicyActivity : BaseActivity<ActivityPrivacyBinding>() {

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            statusBarView(binding.statusBarView)
            init()
        }
        binding.ivBackImg.click { finish() }
    }

    override fun initData() {
        // Any other type, including a missing extra, shows the privacy policy.
        val isAgreement = intent.getStringExtra("type") == "1"
        binding.tvTitleName.text =
            getString(if (isAgreement) R.string.user_agreement_name else R.string.terms_service_name)
        val file = if (isAgreement) "user_agreement.html" else "privacy_policy.html"
        binding.wvContent.loadUrl("file:///android_asset/privacy/$file")
    }
}
