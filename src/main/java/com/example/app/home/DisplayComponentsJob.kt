/*
 * Runs a single refresh of the home activity's model when invoked.
 */
package com.example.app.home

class DisplayComponentsJob(private val activity: HomeActivity) {

    suspend fun run() {
        activity.homeModel.refresh()
    }
}
