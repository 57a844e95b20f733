/*
 * On any broadcast, it shows the loading view and asks the presenter's interactor to refresh,
 * ignoring the intent's contents.
 */
package com.dravavo.app.alert

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class RefreshReceiver( private val activity: AlertsActivity ): BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        activity.alertsPresenter.apply {
            viewState.showLoading()
            notificationInteractor.refresh()
        }
    }
}
