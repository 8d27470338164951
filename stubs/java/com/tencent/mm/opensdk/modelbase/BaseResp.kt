// Stand-in for the WeChat open SDK (not served by Maven): base of an answer coming back from WeChat.
package com.tencent.mm.opensdk.modelbase

abstract class BaseResp {
    var errCode: Int = ErrCode.ERR_OK

    /** The command this answer belongs to (SendAuth: 1). */
    abstract val type: Int

    object ErrCode {
        const val ERR_OK = 0
        const val ERR_USER_CANCEL = -2
        const val ERR_AUTH_DENIED = -4
    }
}
