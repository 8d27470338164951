// Stand-in for the WeChat open SDK (not served by Maven): the API handle the app talks to.
package com.tencent.mm.opensdk.openapi

import android.content.Intent
import com.tencent.mm.opensdk.modelbase.BaseReq

interface IWXAPI {
    fun registerApp(appId: String?): Boolean
    val isWXAppInstalled: Boolean
    fun sendReq(req: BaseReq?): Boolean
    fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler?): Boolean
}
