// Stand-in for the outside payment SDK (not to be had here). It takes no money: every payment answers UNPAID (payment not completed), unless a test has set Billing.testPaid.
package billing

import android.app.Activity
import android.os.Handler
import android.os.Looper

/** One payment: the app's order id, the amount in fen (1/100 yuan) and what is bought. */
class PayRequest(val orderId: String, val amount: Int, val subject: String)

enum class PayStatus { PAID, UNPAID }

class PayResult(val status: PayStatus, val orderId: String)

fun interface PayCallback {
    fun onPayResult(result: PayResult)
}

object Billing {

    /** Tests alone set this; while it is true every payment answers PAID. */
    @JvmStatic
    var testPaid = false

    /**
     * Starts a payment. The answer comes on the main thread after this returns, as the real
     * SDK's payment sheet answers once it closes.
     */
    fun pay(activity: Activity, request: PayRequest, callback: PayCallback) {
        val status = if (testPaid) PayStatus.PAID else PayStatus.UNPAID
        Handler(Looper.getMainLooper()).post {
            if (!activity.isFinishing) callback.onPayResult(PayResult(status, request.orderId))
        }
    }
}
