// Stand-in for the WeChat open SDK (not served by Maven): the sign-in (auth) request and its answer.
package com.tencent.mm.opensdk.modelmsg

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp

class SendAuth private constructor() {

    class Req : BaseReq() {
        var scope: String? = null
        var state: String? = null
        override val type: Int get() = COMMAND_SENDAUTH
    }

    class Resp : BaseResp() {
        var code: String? = null
        var state: String? = null
        override val type: Int get() = COMMAND_SENDAUTH
    }

    companion object {
        const val COMMAND_SENDAUTH = 1
    }
}
