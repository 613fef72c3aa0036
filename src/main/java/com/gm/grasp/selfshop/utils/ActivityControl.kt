package com.gm.grasp.selfshop.utils

import android.app.Activity

/**
 * Keeps the activities added to it so that one call can close them all, e.g. the launcher once
 * binding or downloading starts.
 */
class ActivityControl private constructor() {

    private val activities = ArrayList<Activity>()

    companion object {
        private val instance = ActivityControl()

        fun getInstance(): ActivityControl = instance
    }

    fun add(activity: Activity) {
        activities.add(activity)
    }

    /**
     * Finishes every added activity that is not finishing yet and forgets them all.
     */
    fun closeAll() {
        for (activity in activities) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
        activities.clear()
    }
}
