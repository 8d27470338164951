package com.tech.moodnote.feature

import android.app.Dialog
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.gyf.immersionbar.ImmersionBar
import com.tech.moodnote.MyApp
import com.tech.moodnote.R
import com.tech.moodnote.ad.SuyiAdUtil
import com.tech.moodnote.base.BaseVMActivity
import com.tech.moodnote.builder.DialogBuilder
import com.tech.moodnote.cache.NoteCache
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.databinding.ActivityMainTabBinding
import com.tech.moodnote.databinding.DialogFirstAgreeBinding
import com.tech.moodnote.databinding.DialogLoginBinding
import com.tech.moodnote.databinding.DialogMarketTabBinding
import com.tech.moodnote.dialog.continueTempNote
import com.tech.moodnote.event.UserLogin
import com.tech.moodnote.feature.main.ai.MyStickerManagerActivity
import com.tech.moodnote.feature.main.diary.DiaryHomeActivity
import com.tech.moodnote.feature.main.frament.HandAccountFragment
import com.tech.moodnote.feature.main.home.HandAccountTemplateActivity
import com.tech.moodnote.feature.main.market.MarketBgCenterActivity
import com.tech.moodnote.feature.main.market.MarketStickerCenterActivity
import com.tech.moodnote.feature.main.market.MarketTemplateActivity
import com.tech.moodnote.feature.main.me.PrivacypolicyActivity
import com.tech.moodnote.feature.main.me.UserViewModel
import com.tech.moodnote.ktx.applicationName
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.clickInterval
import com.tech.moodnote.ktx.gones
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.model.EventBusModel
import com.tech.moodnote.util.DateUtil
import com.tech.moodnote.util.ToastUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.commonsdk.UMConfigure

import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroid

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

/**
 * Hosts the main screen: a bottom bar whose entries open the sticker manager, the diary and a
 * store menu, with sign-in required for most of them. It also shows the first-run agreement dialog
 * and runs the WeChat sign-in flow that ends in loading the user's profile.
 */
class MainTabActivity : BaseVMActivity<ActivityMainTabBinding, UserViewModel>() {

    companion object {
        const val MAIN_TAB_HAND_ACCOUNT = 0
        const val MAIN_TAB_DRAFTS = 1
    }
    private var loginDialog: Dialog? = null

    /**
     * Lazy because binding is only usable after the base class inflates the layout; it holds just
     * the one tab, so checkedTab selects at most that tab.
     */
    private val mainTabs: ArrayList<FrameLayout> by lazy {
        arrayListOf(
            binding.tabHandAi,
        )
    }
    private var btnIsShowFlag = false
    /**
     * Keyed by the MAIN_TAB_* index so that repeated calls to checkHandAccount reuse one fragment
     * instance instead of creating a new one each time.
     */
    private val fragments = HashMap<Int, Fragment>()//加入hashMap中用于处理

    /**
     * Stays null until the privacy agreement has been accepted, either in an earlier session
     * (initView) or in the first-run dialog; wxLogin only shows a toast while it is null.
     */
    private var mWxApi: IWXAPI? = null

    override fun initView() {
        // Sets a light status bar with dark text before anything else is drawn.
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.init()

        binding.tabHandAi.click {
            if (!UserCache.isLogin()) {
                showLoginDialog()
                return@click
            }
            val intent = Intent(this, MyStickerManagerActivity::class.java)
            intent.putExtra("type", 0)
            // A negative request code makes this work like startActivity, so no result is sent
            // back to this activity; the same applies to every -1 below.
            startActivityForResult(intent, -1)
        }
        binding.tabDiary.click {
            checkDiary()
        }
        binding.tabMarket.click {
            checkMarket()
        }

        // Shows the hand-account fragment as the starting content, before any tab is tapped.
        checkHandAccount()
        // On first launch the flag is still false, so the API is created later by the agree button
        // in onShowFirstAgreeDialog instead.
        if(UserCache.isAgreePrivacyAgreement){
            //微信相关
            mWxApi = WXAPIFactory.createWXAPI(MyApp.mContext, "YOUR_WECHAT_APP_ID", true)
            mWxApi?.registerApp("YOUR_WECHAT_APP_ID")
        }
    }

    override fun initData() {
        // Click handlers for the pop-up menu are set here, after initView has set the bottom-bar
        // handlers.
        onViewClick()
        onPrefsData()
        val tempNoteData = NoteCache.getTempNoteData()
        // A missing temp note or one with empty jsonData counts as nothing to resume; any other
        // content is passed to continueTempNote.
        if (tempNoteData?.jsonData.isNullOrEmpty()){
            //什么都不做
        }else {
            continueTempNote(this)
        }
    }

    private fun onPrefsData() {
        if (!UserCache.isAgreePrivacyAgreement) {
            //弹出 第一次 使用app 需要同意 隐私协议、用户协议  等条款
            onShowFirstAgreeDialog()
        }
        // With a cached session, the profile is fetched again on every start so
        // UserCache.userMessage and VIP state are current.
        if (UserCache.isLogin()) {
            //调用接口获取用户信息
            getMyLoginData()
        }
    }

    /**
     * 弹出 第一次 使用app 需要同意 隐私协议、用户协议  等条款
     * */
    private fun onShowFirstAgreeDialog() {
        // This local binding shadows the activity's binding, so every binding reference in this
        // method means the dialog layout.
        val binding = DialogFirstAgreeBinding.inflate(LayoutInflater.from(this))
        // It cannot be cancelled by back or by an outside tap, so the user has to choose agree or
        // cancel.
        val dialog = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setWidth(0.8f)
            .setGravity(Gravity.CENTER)
            .build(binding.root)
        val content = getString(R.string.dialog_first_agree_content)

        val sb = SpannableStringBuilder()
        sb.append(content)
        // indexOf returns -1 when the phrase is absent, and with > 0 a match at position 0 also
        // gets no link.
        var index = content.indexOf("隐私协议")
        if (index > 0) {
            try {
                sb.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val intent = Intent(
                            this@MainTabActivity,
                            PrivacypolicyActivity::class.java
                        )
                        intent.putExtra("type", "2")
                        startActivityForResult(intent, -1)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = MyApp.mContext.resources
                            .getColor(R.color.c_ff9686)
                        ds.isUnderlineText = true
                    }
                }, index, index + 4, 0)
            } catch (e: Exception) {
                Log.v("ddd",e.toString())
            }

        }
        // Same linking as above, but this keyword opens PrivacypolicyActivity with type "1"
        // instead of "2".
        index = content.indexOf("用户协议")
        if (index > 0) {
            sb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@MainTabActivity, PrivacypolicyActivity::class.java)
                    intent.putExtra("type", "1")
                    startActivityForResult(intent, -1)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = MyApp.mContext.resources
                        .getColor(R.color.c_ff9686)
                    ds.isUnderlineText = true
                }
            }, index, index + 4, 0)
        }
        // A ClickableSpan only reacts to taps when the TextView has LinkMovementMethod set.
        binding.tvContentName.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContentName.setText(sb, TextView.BufferType.SPANNABLE)
        // The flag is saved first, then the analytics, ad and crash SDKs and the WeChat API are
        // started, so sign-in works in this session without a restart.
        binding.tvAgeeEnter.click {
            //同意
            UserCache.isAgreePrivacyAgreement = true
            //初始化友盟等
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "", UMConfigure.DEVICE_TYPE_PHONE, "")
            SuyiAdUtil.initAD()
            //sentry
            SentryAndroid.init(this) { options ->
                // No Sentry project is configured: an empty DSN starts the SDK disabled, where the
                // placeholder text threw "Invalid DSN".
                options.dsn =
                    ""
                // Returning null from the callback discards the event, so DEBUG-level events are
                // never sent.
                options.setBeforeSend { event, _ ->
                    // Drop DEBUG level events
                    if (SentryLevel.DEBUG == event.level) {
                        null
                    } else event
                }
            }
            //微信相关
            mWxApi = WXAPIFactory.createWXAPI(MyApp.mContext, "YOUR_WECHAT_APP_ID", true)
            mWxApi?.registerApp("YOUR_WECHAT_APP_ID")

            dialog.dismiss()
        }
        // Finishing here reaches onDestroy with isFinishing true, which calls MyApp.exit.
        binding.tvCancle.click {
            // 取消 关闭app
            finish()
        }
    }

    private fun checkedTab(index: Int) {
        // flPopView's visibility depends only on index, not on i, so the loop sets it to the same
        // value on every pass.
        mainTabs.forEachIndexed { i, t ->
            if (index == 0) {
                binding.flPopView.visibility = View.VISIBLE
            } else {
                binding.flPopView.visibility = View.GONE
            }
            t.isSelected = i == index
        }
    }

    /**手账*/
    private fun checkHandAccount() {
        checkedTab(MAIN_TAB_HAND_ACCOUNT)
        val index = MAIN_TAB_HAND_ACCOUNT
        // A fragment is created only the first time; after that the cached one is shown again in
        // mainContainer.
        if (fragments[index] == null) {
            fragments[index] = HandAccountFragment()
        }
        fragments[index]?.apply {
            fragmentUtil.showFragment(this, R.id.mainContainer)
        }
    }

    /**
     * 日常页面
     * */
    private fun checkDiary() {
        // Signed-out users get the login dialog and the diary is not opened.
        if (!UserCache.isLogin()) {
            showLoginDialog()
            return
        }
        startActivityForResult(Intent(this, DiaryHomeActivity::class.java),-1)
    }

    /**
     * 商城
     * */
    private fun checkMarket() {
        // A new dialog and binding are built on every tap, so the handlers below belong to that
        // one dialog.
        val binding = DialogMarketTabBinding.inflate(LayoutInflater.from(this))
        val dialog = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.9f)
            .setGravity(Gravity.CENTER)
            .build(binding.root)
        val appName = applicationName
        // For this app name, llDialog02 and ivMarketFive are passed to gones, which changes which
        // store entries are offered.
        if (appName !=null && appName.contains("MOOD手帐")){
            binding.llDialog02.gones(binding.ivMarketFive)
        }
        binding.ivClose.click {
            dialog.dismiss()
        }
        //贴纸商城
        binding.ivMarketOne.click {
            if (!UserCache.isLogin()) {
                showLoginDialog()
                return@click
            }
            startActivityForResult(Intent(this, MarketStickerCenterActivity::class.java),-1)
        }
        //笔记背景商城
        binding.ivMarketTwo.click {
            if (!UserCache.isLogin()) {
                showLoginDialog()
                return@click
            }
            startActivityForResult(Intent(this, MarketBgCenterActivity::class.java),-1)
        }
        binding.ivMarketThree.click {
            if (!UserCache.isLogin()) {
                showLoginDialog()
                return@click
            }
            ToastUtil.showCustomCenterToast(this, "（更多功能，敬请期待）")
        }
        binding.ivMarketFour.clickInterval {
            if (!UserCache.isLogin()) {
                showLoginDialog()
                return@clickInterval
            }
            ToastUtil.showCustomCenterToast(this, "（更多功能，敬请期待）")
        }
        binding.ivMarketFive.clickInterval {
            if (!UserCache.isLogin()) {
                showLoginDialog()
                return@clickInterval
            }
            ToastUtil.showCustomCenterToast(this, "（更多功能，敬请期待）")
        }
        binding.ivMarketSix.clickInterval {
            if (!UserCache.isLogin()) {
                showLoginDialog()
                return@clickInterval
            }
            //模板商城
            startActivityForResult(Intent(this, MarketTemplateActivity::class.java),-1)
            // Only this entry closes the menu after opening its screen; the other entries leave it
            // open.
            dialog.dismiss()
        }
    }
    fun onViewClick() {
        binding.ivPopImg.click {
            if (!UserCache.isLogin()) {
                showLoginDialog()
                return@click
            }
            HandAccountTemplateActivity.start()
        }
        //  新建手账
        binding.llMakeAccount.click {
            // Each handler flips btnIsShowFlag rather than setting it, hides the backdrop and
            // pop-up and resets the pop-up icon and padding.
            btnIsShowFlag = !btnIsShowFlag
            binding.viewBackShow.visibility = View.GONE
            binding.llPop.visibility = View.GONE
            binding.ivPopImg.setImageResource(R.drawable.main_home_pop_icon)
            binding.ivPopImg.setPadding(0, 0, 0, 0)
            HandAccountTemplateActivity.start()
        }
        //  新建笔记
        binding.llTakeNotes.click {
            binding.ivPopImg.setImageResource(R.drawable.main_home_pop_icon)
            binding.ivPopImg.setPadding(0, 0, 0, 0)
            btnIsShowFlag = !btnIsShowFlag
            binding.viewBackShow.visibility = View.GONE
            binding.llPop.visibility = View.GONE
        }
        binding.viewBackShow.click {
            binding.ivPopImg.setImageResource(R.drawable.main_home_pop_icon)
            binding.ivPopImg.setPadding(0, 0, 0, 0)
            btnIsShowFlag = !btnIsShowFlag
            binding.viewBackShow.visibility = View.GONE
            binding.llPop.visibility = View.GONE
        }
    }

    //----------------------------------登录模块--------------------------------------------------------

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: EventBusModel) {
        // Sign-in is chained through these codes: "wxLoinData" starts wxLoginData, which posts
        // "login" (this method then closes the login dialog) and "getUserMsg" (this method then
        // calls getMyLoginData).
        when (event.code) {
            "showLogin" -> {
                //登录提示
                showLoginDialog()
            }
            "wxLoinData" -> {
                //微信登录返回
                val code = event.firstObject as String
                wxLoginData(code)
            }
            "login" -> {
                loginDialog?.dismiss()
            }
            "getUserMsg" -> {
                getMyLoginData()
            }
        }
    }

    private fun showLoginDialog() {
        // Resets MyApp.wxIsLogin each time the dialog is built.
        MyApp.wxIsLogin = 0
        // Agreement state is local to this dialog instance, so each new login dialog starts
        // unchecked.
        var isAgree = false
        val binding = DialogLoginBinding.inflate(LayoutInflater.from(this))
        val dialog = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setWidth(0.8f)
            .setGravity(Gravity.CENTER)
            .build(binding.root)
        binding.ivClose.click {
            dialog.dismiss()
        }
        binding.privacyLayout.click {
            // Toggles the checkbox image before flipping isAgree, so the image matches the new
            // state.
            if (!isAgree) {
                binding.ivChoiseImg.setImageResource(R.drawable.newbook_icon03)
            } else {
                binding.ivChoiseImg.setImageResource(R.drawable.login_choise_no_icon)
            }
            isAgree = !isAgree
        }
        binding.llLoginSubmit.click {
            if (!isAgree) {
                ToastUtil.showCustomCenterToast(this, getString(R.string.login_agree_pro))
                return@click
            }
            //微信登录
            wxLogin()
        }
        binding.llPrivacy.click {
            val intent = Intent(this, PrivacypolicyActivity::class.java)
            intent.putExtra("type", "1")
            startActivityForResult(intent, -1)
        }
        // Only the most recent login dialog is kept; a "login" event dismisses that one.
        loginDialog = dialog
    }
    fun wxLogin() {
        if (mWxApi!=null && mWxApi!!.isWXAppInstalled) {
            val req = SendAuth.Req()
            // The snsapi_userinfo scope asks WeChat for user-info authorization; the answer comes
            // back as a "wxLoinData" event that carries the code.
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_demo"
            mWxApi!!.sendReq(req)
        } else {
            ToastUtil.showCustomCenterToast(this, getString(R.string.not_install_we_chat))
        }
    }

    private fun wxLoginData(code: String) {
        launchUI(lifecycleScope) {
            // A null result is skipped, so a failed login leaves the cached user and the dialog as
            // they were.
            viewModel.wxLogin(code)
                .collect {
                    if (it == null) return@collect
                    //数据返回成功
                    UserCache.currentUser = it
                    //发送登录成功的通知
                    EventBus.getDefault().post(EventBusModel("login"))
                    EventBus.getDefault().post(UserLogin())
                    EventBus.getDefault().post(EventBusModel("getUserMsg"))
                }
        }
    }

    private fun getMyLoginData() {
        launchUI(lifecycleScope) {
            // A null result is skipped and the cached profile stays as it was.
            viewModel.getUserMsg()
                .collect {
                    if (it == null) return@collect
                    //数据返回成功
                    UserCache.userMessage = it
                    // Any positive vipDays posts "vip_success"; zero or negative posts nothing.
                    if (it.vipDays > 0){
                        EventBus.getDefault().post(EventBusModel("vip_success"))
                    }
                    // vip_expired_at is parsed by Joda's DateTime.parse, which throws on text it
                    // cannot parse, and then reformatted as yyyy-MM-dd before
                    // DateUtil.getBirthday; the result is only logged.
                    val vipExpiryDate = DateUtil.getBirthday(
                        DateTime.parse(it.vip_expired_at).toString("yyyy-MM-dd")).toString()
                    Log.v("dddd",vipExpiryDate)
                }
        }
    }
    //-----------------------------------------------------------------------------

    override fun useEventBus(): Boolean {
        // Returns true so the activity is set up for EventBus, which onLoginEvent needs in order
        // to receive "showLogin", "login" and the other codes.
        return true
    }

    override fun getViewModelClass(): Class<UserViewModel> {
        // Gives the class for the viewModel whose wxLogin and getUserMsg flows are collected
        // above.
        return UserViewModel::class.java
    }
    override fun onDestroy() {
        super.onDestroy()
        // isFinishing separates a real exit, such as cancel in the agreement dialog, from a
        // teardown for a configuration change, so MyApp.exit runs only on a real exit.
        if (isFinishing) MyApp.exit()
    }

}
