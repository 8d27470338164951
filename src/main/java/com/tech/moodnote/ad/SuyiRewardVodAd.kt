/*
 * Wraps one SDK reward-video ad for an activity, recording whether the reward was earned and
 * signaling when the ad's lifecycle ends. The constructor creates the SDK ad and attaches the
 * listener, so loadAd can be called right after construction. A received ad is shown at once,
 * onReward sets the flag, and onAdClose and onAdFailed both invoke adLoadFinalAction, which
 * callers pair with adRewardSuccessful. Callers must assign adLoadFinalAction before loading, or
 * the default no-op runs.
 */
package com.tech.moodnote.ad

import android.app.Activity
import android.util.Log

import cn.admobiletop.adsuyi.ad.ADSuyiRewardVodAd
import cn.admobiletop.adsuyi.ad.data.ADSuyiRewardVodAdInfo
import cn.admobiletop.adsuyi.ad.error.ADSuyiError
import cn.admobiletop.adsuyi.ad.listener.ADSuyiRewardVodAdListener
import cn.admobiletop.adsuyi.util.ADSuyiAdUtil

import com.tech.moodnote.util.LogUtil

class SuyiRewardVodAd constructor(val activity: Activity) {


    /**
     * Only the listener's onReward can set this to true, and nothing resets it, so a reused
     * instance keeps an earlier reward.
     */
    var adRewardSuccessful = false
        private set

    /**
     * Runs once for each close or failure callback; the default does nothing.
     */
    var adLoadFinalAction: () -> Unit = {}

    private var adSuyiRewardVodAD: ADSuyiRewardVodAd

    /**
     * The listener is attached here, before any loadAd, so no callback can arrive without it.
     */
    init {
        adSuyiRewardVodAD = ADSuyiRewardVodAd(activity)
        setListener()
    }

    fun loadAd(
        id: String = ADConst.AD_REWARD_VOD_ID
    ) {
        adSuyiRewardVodAD.loadAd(id)
    }

    private fun setListener() {
        adSuyiRewardVodAD.setListener(object : ADSuyiRewardVodAdListener() {
            // Showing on receipt means loading alone puts the ad on screen; there is no separate
            // show step.
            override fun onAdReceive(rewardVodAdInfo: ADSuyiRewardVodAdInfo) {
                LogUtil.i("", "激励视频广告获取成功")
                Log.d("TAG", "onAdReceive...")
                //推荐使用该方法展示广告，会匹配如竖版视频、自渲染视频广告的便捷处理
                ADSuyiAdUtil.showRewardVodAdConvenient(activity, rewardVodAdInfo)
            }

            override fun onVideoCache(adSuyiRewardVodAdInfo: ADSuyiRewardVodAdInfo) {
                Log.d("TAG", "onVideoCache...")
            }

            override fun onVideoComplete(adSuyiRewardVodAdInfo: ADSuyiRewardVodAdInfo) {
                Log.d("TAG", "onVideoComplete...")
            }

            override fun onVideoError(adSuyiRewardVodAdInfo: ADSuyiRewardVodAdInfo, adSuyiError: ADSuyiError) {
                Log.d("TAG", "onVideoError...$adSuyiError")
            }

            // The final action reads this flag after close to decide whether the reward was
            // earned.
            override fun onReward(adSuyiRewardVodAdInfo: ADSuyiRewardVodAdInfo) {
                Log.d("TAG", "onReward...")
                adRewardSuccessful = true
            }

            override fun onAdExpose(adSuyiRewardVodAdInfo: ADSuyiRewardVodAdInfo) {
                Log.d("TAG", "onAdExpose...")
            }

            override fun onAdClick(adSuyiRewardVodAdInfo: ADSuyiRewardVodAdInfo) {
                Log.d("TAG", "onAdClick...")
            }

            // Close and failure both end the ad, so both go to the same final action.
            override fun onAdClose(adSuyiRewardVodAdInfo: ADSuyiRewardVodAdInfo) {
                Log.d("TAG", "onAdClose...")
                adLoadFinalAction()
            }

            override fun onAdFailed(adSuyiError: ADSuyiError) {
                Log.d("TAG", "onAdFailed...$adSuyiError")
                adLoadFinalAction()
            }
        })
    }
}
