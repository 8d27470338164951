/*
 * Keeps a list of the app's activities in creation order once registered as lifecycle callbacks:
 * each is added in onActivityCreated and removed in onActivityDestroyed. latestActivity reads the
 * last entry, and finishAll asks each live one to finish.
 */
package com.tech.moodnote

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tracks the app's living activities in start order.
 */
object AppLifecycle : Application.ActivityLifecycleCallbacks {

    private val activities = mutableListOf<Activity>()

    /** The most recently created activity that is still alive, or null. */
    fun latestActivity(): Activity? = activities.lastOrNull()

    fun finishAll() {
        // Walks a copy, so the list can change through onActivityDestroyed without disturbing the
        // loop; activities already finishing are skipped.
        activities.toList().forEach { if (!it.isFinishing) it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
