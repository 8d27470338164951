// Stand-in for the ADSuyi ad SDK (not served by Maven): a reward-video ad slot. With no ad network, every load answers "no ad".
package cn.admobiletop.adsuyi.ad

import android.app.Activity
import android.os.Handler
import android.os.Looper
import cn.admobiletop.adsuyi.ad.error.ADSuyiError
import cn.admobiletop.adsuyi.ad.listener.ADSuyiRewardVodAdListener

class ADSuyiRewardVodAd(val activity: Activity) {

    private var listener: ADSuyiRewardVodAdListener? = null

    fun setListener(listener: ADSuyiRewardVodAdListener?) {
        this.listener = listener
    }

    /** Reports the failure on the main thread after the call returns, as a network answer would. */
    fun loadAd(posId: String?) {
        Handler(Looper.getMainLooper()).post {
            listener?.onAdFailed(ADSuyiError(NO_AD, "no ad for position $posId: no ad network available"))
        }
    }

    companion object {
        const val NO_AD = -1
    }
}
