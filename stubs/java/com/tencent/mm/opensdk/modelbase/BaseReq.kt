// Stand-in for the WeChat open SDK (not served by Maven): base of a request sent to WeChat.
package com.tencent.mm.opensdk.modelbase

abstract class BaseReq {
    /** The command this request carries (SendAuth: 1). */
    abstract val type: Int
}
