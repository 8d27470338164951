// Stand-in for the ADSuyi ad SDK (not served by Maven): init result callback.
package cn.admobiletop.adsuyi.listener

interface ADSuyiInitListener {
    fun onSuccess()
    fun onFailed(error: String?)
}
