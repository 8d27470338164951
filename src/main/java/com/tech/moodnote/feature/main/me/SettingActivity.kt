/*
 * Builds the settings screen, switching its layout between a guest view and a logged-in user view
 * based on UserCache. When the screen opens logged in, it first fetches the user from the view
 * model; otherwise it renders the guest view at once. Taps on the rows open dialogs or other
 * screens. Login, logout and account deletion all change UserCache, then redraw through refreshUI.
 * Login and VIP results arrive later through EventBus as EventBusModel codes, which trigger a
 * fresh user fetch.
 */
package com.tech.moodnote.feature.main.me

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.tech.moodnote.MyApp
import com.tech.moodnote.R
import com.tech.moodnote.base.BaseVMActivity
import com.tech.moodnote.builder.DialogBuilder
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.databinding.ActivitySettingBinding
import com.tech.moodnote.databinding.DialogHabookDeleteBinding
import com.tech.moodnote.databinding.DialogLoginAccountDelBinding
import com.tech.moodnote.databinding.DialogLoginBinding
import com.tech.moodnote.databinding.DialogMyNoLoginBinding
import com.tech.moodnote.databinding.DialogRatingBinding
import com.tech.moodnote.event.UserLogout
import com.tech.moodnote.feature.main.webview.WebViewActivity
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.gones
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.ktx.visibles
import com.tech.moodnote.model.EventBusModel
import com.tech.moodnote.util.MarketTools
import com.tech.moodnote.util.ShareFileUtils
import com.tech.moodnote.util.ToastUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingActivity : BaseVMActivity<ActivitySettingBinding, UserViewModel>() {

    /**
     * Holds the most recent login dialog so onLoginEvent can close it after a "login" event; each
     * call to showLoginDialog overwrites it.
     */
    private var loginDialog: Dialog? = null
    /**
     * Stays null until initView runs; wxLogin checks for null before using it.
     */
    private var mWxApi: IWXAPI? = null

    override fun initView() {
        ImmersionBar.with(this, false).run {
            statusBarDarkFont(true, 0.2f)
            statusBarView(binding.statusBarView)
            init()
        }
        // The WeChat API is created with the application context and registered with the same app
        // id that the login request will use.
        mWxApi = WXAPIFactory.createWXAPI(MyApp.mContext, "YOUR_WECHAT_APP_ID", true)
        mWxApi?.registerApp("YOUR_WECHAT_APP_ID")
        binding.tvUserName.typeface = Typeface.createFromAsset(assets, "typeface/AvenirNext.ttc")
        // The feedback entry is hidden only for the "prod" channel
        binding.llQuestion.visibility = if ("mood" == "prod") View.GONE else View.VISIBLE
        // When logged in, refreshUI is not called here but after getUserMessage receives a
        // non-null user, so until then the views, including the version label, keep their layout
        // defaults.
        when (UserCache.isLogin) {
            true -> {
                getUserMessage()
            }

            false -> {
                refreshUI()
            }
        }
    }

    override fun initData() {
        onViewClick()
    }

    /**
     * Picks userView or guestView from UserCache.isLogin, then always rewrites the version label,
     * so every login-state change only needs to call this one method.
     */
    fun refreshUI() {
        if (UserCache.isLogin) {
            userView()
        } else {
            guestView()
        }

        // Prefixes the installed versionName with 'V', e.g. "1.4.2" becomes "V1.4.2"; a null
        // versionName is appended as "null".
        binding.tvVersion.text = StringBuilder().append('V').append(
            MyApp.mContext.packageManager.getPackageInfo(MyApp.mContext.packageName, 0)?.versionName
        ).toString()
    }

    /**
     * Undoes what userView sets: it hides logout and delete, shows the VIP row again and clears
     * the day count.
     */
    private fun guestView() {
        gones(binding.llLoginOut, binding.deleteAccountLayout)
        binding.tvDayTitle.text ="限时特价，解锁全部特权和素材"
        binding.tvVipDays.text = ""
        visibles(binding.rlVip)
        binding.tvSubName.text = getString(R.string.home_sub_name)
        binding.tvUserName.text = "未登录"
    }

    /**
     * The VIP row is only hidden here, never shown; guestView is what makes it visible again after
     * logout.
     */
    private fun userView() {
        if (UserCache.isLogin && UserCache.isVip) {
            binding.rlVip.visibility = View.GONE
        }
        if (UserCache.isLogin && UserCache.isMonthVip) {
            binding.tvDayTitle.text = "会员剩余天数:"
            // Appends the cached vipDays and a day suffix, e.g. 30 gives "30天"; with no cached
            // userMessage the number part reads "null".
            binding.tvVipDays.text = StringBuilder().append(UserCache.userMessage?.vipDays).append('天').toString()
        } else {
            binding.tvDayTitle.text = "限时特价，解锁全部特权和素材"
            binding.tvVipDays.text = ""
        }
        visibles(binding.llLoginOut, binding.deleteAccountLayout)
        binding.tvSubName.text = getString(R.string.set_user_sub)
        binding.tvUserName.text = getString(R.string.app_name_short)
    }

    /**
     * Each listener reads UserCache when tapped rather than when registered, so the same handlers
     * serve both guest and user states.
     */
    fun onViewClick() {

        binding.ivBackImg.click {
            finish()
        }
        binding.rlVip.click {
            if (UserCache.isLogin) {
                // A negative request code makes startActivityForResult behave like startActivity,
                // so no result is delivered back here; the same applies to the other -1 launches
                // below.
                startActivityForResult(Intent(this, VipCenterActivity::class.java), -1)
            } else {
                showLoginDialog()
            }
        }
        binding.llDelAccount.click {
            dialogUserAccountDel()
        }
        binding.llComment.click {
            showRatingDialog()
        }

        binding.llShare.click {
            shareAppData()
        }

        binding.llQuestion.click {
            startActivityForResult(Intent(this, WebViewActivity::class.java).run {
                putExtra("url", "https://support.example/product/000000")
                putExtra("title", "问题反馈")
            }, -1)
        }

        binding.llCustomer.click {
            // The toast is shown even when no clipboard service is available and copy does
            // nothing.
            copy("support_account_01")
            ToastUtil.showCustomCenterToast(this, "微信账号 support_account_01 已复制，请联系客服", Gravity.BOTTOM, Toast.LENGTH_LONG)
        }

        binding.llPrivacy.click {
            startActivityForResult(Intent(this, PrivacypolicyActivity::class.java).run {
                putExtra("type", "2")
            }, -1)
        }
        binding.llLoginOut.click {
            logout()
        }
        binding.ivAvatorImg.click {
            if (!UserCache.isLogin) {
                showLoginDialog()
            }
        }
        binding.llAd.click {
            startActivityForResult(Intent(this, AdvSettingActivity::class.java), -1)
        }
    }

    private fun logout() {
        val dialogBinding = DialogHabookDeleteBinding.inflate(LayoutInflater.from(this))
        val dialog = DialogBuilder.get(this).setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.72f)
            .setGravity(Gravity.CENTER)
            .build(dialogBinding.root)

        dialogBinding.run {
            tvContentName.text = "确认退出吗？"
            tvCancle.click {
                dialog.dismiss()
            }
            tvOk.text = "退出"
            tvOk.click {
                // Clears the cache before refreshUI so the redraw sees isLogin as false and shows
                // the guest view; the UserLogout post lets other EventBus subscribers react too.
                UserCache.logout()
                refreshUI()
                EventBus.getDefault().post(UserLogout())
                dialog.dismiss()
            }
        }
    }


    private fun shareAppData() {

        val shareText =
            getString(R.string.app_name) + " - 可以记录心情的手帐本"

        ShareFileUtils.shareUrl(this, "$shareText\n")
    }


    private fun showNoLoginDialog() {
        val dialogBinding = DialogMyNoLoginBinding.inflate(LayoutInflater.from(this))
        val dialog = DialogBuilder.get(this).setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setWidth(0.7f)
            .setGravity(Gravity.CENTER)
            .build(dialogBinding.root)
        dialogBinding.run {
            tvGoLogin.click {
                dialog.dismiss()
                showLoginDialog()
            }
        }
    }

    fun showLoginDialog() {
        // Resets the shared MyApp.wxIsLogin flag each time a login dialog is built.
        MyApp.wxIsLogin = 0
        // The agreement checkbox starts unticked for every new dialog; submit only starts the
        // WeChat login once it is ticked.
        var isAgree = false
        val dialogBinding = DialogLoginBinding.inflate(LayoutInflater.from(this))
        val dialog = DialogBuilder.get(this).setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setWidth(0.8f)
            .setGravity(Gravity.CENTER)
            .build(dialogBinding.root)
        dialogBinding.run {
            ivClose.click {
                dialog.dismiss()
            }
            ivChoiseImg.click {

                // The icon is picked from the old value before it is flipped, e.g. the first tap
                // (isAgree false) shows newbook_icon03 and sets isAgree to true.
                when (isAgree) {
                    false -> ivChoiseImg.setImageResource(R.drawable.newbook_icon03)
                    true -> ivChoiseImg.setImageResource(R.drawable.login_choise_no_icon)
                }
                isAgree = isAgree.not()
            }
            llLoginSubmit.click {
                when (isAgree) {
                    false -> ToastUtil.showCustomCenterToast(
                        this@SettingActivity,
                        getString(R.string.login_agree_pro)
                    )

                    true -> {
                        wxLogin()
                    }
                }
            }
            llPrivacy.click {
                startActivityForResult(Intent(this@SettingActivity, PrivacypolicyActivity::class.java).run {
                    putExtra("type", "1")
                }, -1)
            }
        }
        loginDialog = dialog
    }

    private fun showRatingDialog() {
        val dialogBinding = DialogRatingBinding.inflate(LayoutInflater.from(this))
        val dialog = DialogBuilder.get(this).setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setWidth(0.8f)
            .setGravity(Gravity.CENTER)
            .build(dialogBinding.root)
        dialogBinding.run {
            btCancel.click {
                dialog.dismiss()
            }
            btOk.click {
                MarketTools.startMarket(this@SettingActivity, "com.tech.moodnote")
                dialog.dismiss()
            }
        }
    }

    fun wxLogin() {
        // Stops with a toast when the API was never created or the WeChat app is missing; past
        // this check the non-null assertions hold.
        if (mWxApi == null || !mWxApi!!.isWXAppInstalled) {
            ToastUtil.showCustomCenterToast(this, getString(R.string.not_install_we_chat))
            return
        }

        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo"
        // Only sends the authorization request; this screen updates later, when an EventBusModel
        // with code "login" reaches onLoginEvent.
        mWxApi!!.sendReq(req)
    }

    private fun dialogUserAccountDel() {
        val dialogBinding = DialogLoginAccountDelBinding.inflate(LayoutInflater.from(this))
        val dialog = DialogBuilder.get(this).setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setWidth(0.8f)
            .setGravity(Gravity.CENTER)
            .build(dialogBinding.root)
        dialogBinding.run {
            tvCancle.click {
                dialog.dismiss()
            }
            tvDelSubmit.click {
                // The confirmation dialog is not dismissed here; on success, deleteAccount
                // finishes the whole activity instead.
                deleteAccount()
            }
        }
    }

    /**
     * The loading indicator is removed on each emission, whatever the result; only a true result
     * logs out locally, broadcasts UserLogout and closes the screen, while false leaves everything
     * as it was.
     */
    private fun deleteAccount() {
        showLoading()
        lifecycleScope.launch {
            viewModel.deleteAccount().collect {
                disLoading()
                if (it) {
                    UserCache.logout()
                    EventBus.getDefault().post(UserLogout())
                    finish()
                }
            }
        }
    }

    /**
     * Runs on the main thread because it touches dialogs and views; priority 1 places it ahead of
     * lower-priority subscribers for the same event on that thread mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    fun onLoginEvent(event: EventBusModel) {
        // Codes other than "login" and "vip_success" are ignored.
        when (event.code) {
            "login" -> {
                // Safe-call because no login dialog may have been built on this screen.
                loginDialog?.dismiss()
                getUserMessage()
            }

            "vip_success" -> {
                getUserMessage()
            }
        }
    }


    /**
     * Null emissions are skipped without touching the cache or the UI; each non-null user replaces
     * UserCache.userMessage before the redraw, so userView reads the fresh vipDays.
     */
    private fun getUserMessage() {
        launchUI(lifecycleScope) {
            viewModel.getUserMsg().collect {
                if (it == null) return@collect
                UserCache.userMessage = it
                refreshUI()
            }
        }
    }


    /**
     * The clipboard service is cast as nullable, so if it is unavailable nothing is copied and no
     * error is raised.
     */
    private fun copy(content: String) {
        (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.let {
            it.setPrimaryClip(
                ClipData.newPlainText(
                    "Label", content
                )
            )
        }
    }

    /**
     * Returns true so that onLoginEvent takes part in EventBus delivery for this activity.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Tells the base activity which view model class to provide as viewModel, used by
     * deleteAccount and getUserMessage.
     */
    override fun getViewModelClass(): Class<UserViewModel> {
        return UserViewModel::class.java
    }
}
