/*
 * Handles each value emitted after a hand account is edited. It posts the same refresh event as
 * creation, shows the edit success toast, dismisses saveDialog if it is set, and then closes the
 * activity.
 */
package com.tech.moodnote.feature.main.home

import com.tech.moodnote.R
import com.tech.moodnote.model.CreateBooksOrNotes
import com.tech.moodnote.model.EventBusModel
import com.tech.moodnote.util.ToastUtil
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus

class EditHandAccountCollector(
    private val activity: NoteActivity
) : FlowCollector<CreateBooksOrNotes> {
    
    /**
     * Only the emission matters here; the value's contents are ignored.
     */
    override suspend fun emit(value: CreateBooksOrNotes) {
        EventBus.getDefault().post(
            EventBusModel("onHabRefreshData", "", "")
        )

        ToastUtil.showCustomCenterToast(
            activity,
            activity.getString(R.string.edit_handaccount_success)
        )

        // Dismiss runs before finish so no dialog is left attached to the closing activity.
        activity.saveDialog?.dismiss()
        activity.finish()
    }
}
