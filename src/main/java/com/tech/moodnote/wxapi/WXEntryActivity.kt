/*
 * Receives the results that the WeChat SDK sends back in an intent, both when the activity is
 * created and when a running instance gets a new intent. handle passes the intent to the IWXAPI,
 * which calls back onReq or onResp. onResp posts the auth code from a successful SendAuth response
 * to the default EventBus as an EventBusModel tagged "wxLoinData". onReq, onResp and an unhandled
 * intent each end in finish, so the activity never stays on screen.
 */
package com.tech.moodnote.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tech.moodnote.model.EventBusModel
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * WeChat calls back here after sign-in. A granted auth code is posted as "wxLoinData"; the screen
 * then closes.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls return this one and not the
        // intent that first started the activity.
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent?) {
        val handled = try {
            // A null api counts as not handled, the same as handleIntent returning false.
            api?.handleIntent(intent, this) ?: false
        } catch (e: Exception) {
            false
        }
        // No callback will come for an unhandled intent, so nothing else would close the screen.
        if (!handled) finish()
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            val code = resp.code
            // A missing or empty code posts nothing, but the activity still finishes below.
            if (!code.isNullOrEmpty()) {
                EventBus.getDefault().post(EventBusModel("wxLoinData", code))
            }
        }
        finish()
    }
}
