/*
 * Gates the ad SDK behind an on/off switch and a month-VIP check. initAD configures and starts the
 * SDK with an app ID and only logs the result. showRewardAD either runs the caller's continuation
 * at once or loads a reward video and runs it after the ad ends with a reward earned. Because
 * isOpenAD compares a literal with itself, it returns false, so initAD does nothing and
 * showRewardAD always calls next straight away.
 */
package com.tech.moodnote.ad

import android.app.Activity
import android.content.Context
import android.util.Log

import cn.admobiletop.adsuyi.ADSuyiSdk
import cn.admobiletop.adsuyi.config.ADSuyiInitConfig
import cn.admobiletop.adsuyi.listener.ADSuyiInitListener

import com.tech.moodnote.MyApp
import com.tech.moodnote.cache.UserCache

object SuyiAdUtil {

    fun initAD(context: Context = MyApp.mContext, appId: String = ADConst.AD_APPID) {
        // Returning here leaves the SDK uninitialized, so every ad call must stay behind this same
        // check.
        if (!isOpenAD()) return
        // The builder marks the privacy policy as agreed, lets the SDK use location, phone state,
        // the installed-app list and storage, and turns debug output off.
        ADSuyiSdk.getInstance().init(
            context,
            ADSuyiInitConfig.Builder()
                .appId(appId)
                .debug(false)
                .agreePrivacyStrategy(true)
                .isCanUseLocation(true)
                .isCanUsePhoneState(true)
                .isCanReadInstallList(true)
                .isCanUseReadWriteExternal(true)
                .filterThirdQuestion(true).build(),
            object : ADSuyiInitListener {
                // Init results are only logged; nothing waits for them or retries, so a failed
                // init is visible only in the log.
                override fun onSuccess() {
                    Log.d("ADSuyiSdk", "onSuccess----")
                }

                override fun onFailed(error: String?) {
                    Log.d("ADSuyiSdk", "onFailed----$error")
                }
            })
    }

    /**
     * 显示激励视频广告
     */
    fun showRewardAD(
        activity: Activity,
        next: () -> Unit
    ) {
        // With ads off, the continuation runs synchronously, before this function returns.
        if (!isOpenAD()) {
            next()
            return
        }
        if (UserCache.isMonthVip()){
            next()
            return
        }

        // A new wrapper per call, so its reward flag starts false every time.
        val ad = SuyiRewardVodAd(activity)
        // The wrapper calls this when the ad closes or fails; next runs only if onReward set the
        // flag, so a skipped or failed ad does not call next.
        ad.adLoadFinalAction = {
            if (ad.adRewardSuccessful) {
                next()
            }
        }
        ad.loadAd()
    }

    fun showInterstitialAd(
        activity: Activity,
        next: () -> Unit = {}
    ) {
        if (UserCache.isMonthVip()){
            next()
            return
        }

    }

    // Ads are switched off in this build
    fun isOpenAD():Boolean{
        return "mood" != "mood"
    }

}
