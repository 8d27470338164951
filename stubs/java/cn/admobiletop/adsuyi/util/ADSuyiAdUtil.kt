// Stand-in for the ADSuyi ad SDK (not served by Maven): ad display helpers.
package cn.admobiletop.adsuyi.util

import android.app.Activity
import cn.admobiletop.adsuyi.ad.data.ADSuyiRewardVodAdInfo

object ADSuyiAdUtil {
    /**
     * Shows a received reward-video ad. No ad is ever received in this stand-in (loading always
     * fails), so there is nothing to show.
     */
    @JvmStatic
    fun showRewardVodAdConvenient(activity: Activity, info: ADSuyiRewardVodAdInfo?) {
    }
}
