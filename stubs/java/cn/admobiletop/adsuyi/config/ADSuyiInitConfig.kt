// Stand-in for the ADSuyi ad SDK (not served by Maven): the init settings.
package cn.admobiletop.adsuyi.config

class ADSuyiInitConfig private constructor(val appId: String?) {

    /** Only the app id matters here: with no ad network, the privacy and debug switches have nothing to govern. */
    class Builder {
        private var appId: String? = null

        fun appId(appId: String?) = apply { this.appId = appId }
        fun debug(debug: Boolean) = this
        fun agreePrivacyStrategy(agree: Boolean) = this
        fun isCanUseLocation(can: Boolean) = this
        fun isCanUsePhoneState(can: Boolean) = this
        fun isCanReadInstallList(can: Boolean) = this
        fun isCanUseReadWriteExternal(can: Boolean) = this
        fun filterThirdQuestion(filter: Boolean) = this
        fun build() = ADSuyiInitConfig(appId)
    }
}
