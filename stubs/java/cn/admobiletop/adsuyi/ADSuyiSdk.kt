// Stand-in for the ADSuyi ad SDK (not served by Maven): there is no ad network here; init only checks the config.
package cn.admobiletop.adsuyi

import android.content.Context
import cn.admobiletop.adsuyi.config.ADSuyiInitConfig
import cn.admobiletop.adsuyi.listener.ADSuyiInitListener

class ADSuyiSdk private constructor() {

    fun init(context: Context, config: ADSuyiInitConfig, listener: ADSuyiInitListener?) {
        if (config.appId.isNullOrEmpty()) {
            listener?.onFailed("appId is empty")
            return
        }
        listener?.onSuccess()
    }

    companion object {
        private val instance = ADSuyiSdk()

        @JvmStatic
        fun getInstance(): ADSuyiSdk = instance
    }
}
