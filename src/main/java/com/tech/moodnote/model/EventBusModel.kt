/*
 * Carries a string code with up to five untyped payload slots; only the first two can be set
 * through the constructor, the rest afterwards as mutable properties.
 */
package com.tech.moodnote.model

class EventBusModel(var code: String?, var firstObject: Any? = null, var secondObject: Any? = null) {
    var thirdObject: Any? = null
    var FourthObject: Any? = null
    var FiveObject: Any? = null

    override fun toString(): String {
        return "EventBusModel{" +
                "code='" + code + '\'' +
                ", object=" + firstObject +
                ", secondObject=" + secondObject +
                ", thirdObject=" + thirdObject +
                ", FourthObject=" + FourthObject +
                '}'
    }
}
