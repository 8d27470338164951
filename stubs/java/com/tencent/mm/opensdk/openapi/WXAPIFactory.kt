// Stand-in for the WeChat open SDK (not served by Maven): acts as the WeChat app itself. A sign-in
// request is answered at once by opening the app's wxapi.WXEntryActivity with a fresh auth code.
package com.tencent.mm.opensdk.openapi

import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.security.SecureRandom

object WXAPIFactory {
    @JvmStatic
    fun createWXAPI(context: Context, appId: String?, checkSignature: Boolean): IWXAPI =
        StandInWXAPI(context.applicationContext ?: context, appId)
}

private class StandInWXAPI(private val context: Context, private var appId: String?) : IWXAPI {

    private var registered = false

    override fun registerApp(appId: String?): Boolean {
        if (appId.isNullOrEmpty()) return false
        this.appId = appId
        registered = true
        return true
    }

    /** The stand-in plays the WeChat app, so it is always there. */
    override val isWXAppInstalled: Boolean get() = true

    override fun sendReq(req: BaseReq?): Boolean {
        if (!registered || req !is SendAuth.Req) return false
        val pkg = context.packageName
        val intent = Intent()
            .setClassName(pkg, "$pkg.wxapi.WXEntryActivity")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(EXTRA_COMMAND, SendAuth.COMMAND_SENDAUTH)
            .putExtra(EXTRA_CODE, newAuthCode())
            .putExtra(EXTRA_STATE, req.state)
        context.startActivity(intent)
        return true
    }

    override fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler?): Boolean {
        if (intent == null || handler == null) return false
        if (intent.getIntExtra(EXTRA_COMMAND, 0) != SendAuth.COMMAND_SENDAUTH) return false
        val resp = SendAuth.Resp()
        resp.errCode = 0
        resp.code = intent.getStringExtra(EXTRA_CODE)
        resp.state = intent.getStringExtra(EXTRA_STATE)
        handler.onResp(resp)
        return true
    }

    /** "wxuser-<device>.<nonce>": the part before the dot is this device's WeChat user, so every login names one account. */
    private fun newAuthCode(): String {
        val bytes = ByteArray(16)
        random.nextBytes(bytes)
        val user = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "device"
        return "wxuser-$user." + bytes.joinToString("") { "%02x".format(it) }
    }

    companion object {
        private val random = SecureRandom()
        private const val EXTRA_COMMAND = "wx.standin.command"
        private const val EXTRA_CODE = "wx.standin.auth_code"
        private const val EXTRA_STATE = "wx.standin.auth_state"
    }
}
