package com.dravavo.app.alert

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.AlertsView

/**
 * Load failure: the repository is marked not loaded and an error snackbar is shown.
 */
class ReadStateReceiver(private val activity: AlertsActivity): BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        activity.alertsPresenter.apply {
            notificationInteractor.isLoaded = false
            (viewState as AlertsView).hideLoading()
            (viewState as AlertsView).showError()
        }
    }
}
