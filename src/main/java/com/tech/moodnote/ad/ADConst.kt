/*
 * Constant ad identifiers; the app and reward-video IDs serve as default call arguments.
 */
package com.tech.moodnote.ad

object ADConst {

    const val AD_SPLASH_ID = "YOUR_SPLASH_AD_ID"//开屏广告
    const val AD_APPID = "YOUR_SUYI_APP_ID"
    const val AD_INTERSTITIAL_ID = "YOUR_INTERSTITIAL_AD_ID"//插屏广告
    const val AD_REWARD_VOD_ID = "YOUR_REWARD_VOD_AD_ID"//激励视频
}
