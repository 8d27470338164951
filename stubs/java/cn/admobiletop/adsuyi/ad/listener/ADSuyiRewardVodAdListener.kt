// Stand-in for the ADSuyi ad SDK (not served by Maven): reward-video ad callbacks.
package cn.admobiletop.adsuyi.ad.listener

import cn.admobiletop.adsuyi.ad.data.ADSuyiRewardVodAdInfo
import cn.admobiletop.adsuyi.ad.error.ADSuyiError

abstract class ADSuyiRewardVodAdListener {
    abstract fun onAdReceive(rewardVodAdInfo: ADSuyiRewardVodAdInfo)
    abstract fun onVideoCache(adSuyiRewardVodAdInfo: ADSuyiRewardVodAdInfo)
    abstract fun onVideoComplete(adSuyiRewardVodAdInfo: ADSuyiRewardVodAdInfo)
    abstract fun onVideoError(adSuyiRewardVodAdInfo: ADSuyiRewardVodAdInfo, adSuyiError: ADSuyiError)
    abstract fun onReward(adSuyiRewardVodAdInfo: ADSuyiRewardVodAdInfo)
    abstract fun onAdExpose(adSuyiRewardVodAdInfo: ADSuyiRewardVodAdInfo)
    abstract fun onAdClick(adSuyiRewardVodAdInfo: ADSuyiRewardVodAdInfo)
    abstract fun onAdClose(adSuyiRewardVodAdInfo: ADSuyiRewardVodAdInfo)
    abstract fun onAdFailed(adSuyiError: ADSuyiError)
}
