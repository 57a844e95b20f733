/*
 * On any broadcast, it marks the presenter's interactor as not loaded, hides the loading view and
 * shows the alerts error snackbar.
 */
package com.dravavo.app.alert

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ReadStateReceiver(private val activity: AlertsActivity): BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        activity.alertsPresenter.apply {
            notificationInteractor.isLoaded = false
            viewState.hideLoading()
            viewState.showError()
        }
    }
}
