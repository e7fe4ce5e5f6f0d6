/*
 * Lifecycle callbacks that keep a list of live activities and the one in the foreground.
 * SsczApplication registers it, and ActManager finishes every listed activity.
 */
package com.talviren.commonlib.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the resumed activity and every open one; registered by the Application.
 */
object MyActivityManager : Application.ActivityLifecycleCallbacks {
    var currentActivity: Activity? = null
    internal val activities = ArrayList<Activity>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // Clears only when the pausing activity is still the recorded one, so one activity's pause
        // never clears a newer activity that has already resumed.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
