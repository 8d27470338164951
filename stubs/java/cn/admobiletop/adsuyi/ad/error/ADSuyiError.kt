// Stand-in for the ADSuyi ad SDK (not served by Maven): an ad error.
package cn.admobiletop.adsuyi.ad.error

class ADSuyiError(val code: Int, val error: String?) {
    override fun toString(): String = "ADSuyiError{code=$code, error=$error}"
}
