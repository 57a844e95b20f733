/*
 * On any broadcast, it marks the presenter's interactor as loaded and hides the loading view. It
 * then picks a pager tab from the interactor's messages: an unread message selects tab 1, no trips
 * at all also selects tab 1, and an unread trip selects tab 0.
 */
package com.dravavo.app.alert

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dravavo.app.entity.NotificationCategory

class UnreadBadgeReceiver( private val activity: AlertsActivity ): BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        activity.alertsPresenter.apply {
            notificationInteractor.isLoaded = true
            viewState.hideLoading()
            // A null or empty list leaves the current tab unchanged.
            notificationInteractor.messages?.let { list ->
                if (list.isEmpty()) {
                    return@let
                }

                // Tab 1 lists messages, tab 0 lists trips
                val messagesUnreadMessage = list.any {
                    it.notificationCategory == NotificationCategory.MESSAGES && it.isUnread
                }

                if (messagesUnreadMessage) {
                    viewState.showTab(1)
                    return@let
                }

                val hasTrips = list.any {
                    it.notificationCategory == NotificationCategory.TRIPS
                }

                // A list that holds only messages, all of them read, also lands on tab 1.
                if (!hasTrips) {
                    viewState.showTab(1)
                    return@let
                }

                val tripsUnreadMessage = list.any {
                    it.notificationCategory == NotificationCategory.TRIPS &&
                            it.isUnread
                }

                // When trips exist but nothing is unread, showTab is not called. For example, one
                // read trip and one read message keep the current tab.
                if (tripsUnreadMessage) {
                    viewState.showTab(0)
                }
            }
        }
    }
}
