/*
 * Starts one coroutine per event stream so the home screen reacts to navigation, clipboard,
 * offline, settings, feedback and other view model events. Each stream uses collectLatest, so a
 * new event cancels any unfinished handling of the previous one, and all of them stop when the
 * receiver scope is cancelled.
 */
package com.example.app.home

import android.app.Activity
import android.os.Build
import renvoRix.j40Dc9.kbeXT6.iUbZu5.FeedbackActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ContextUtils
import unnamed.Message
import util.text.StringDecoder

internal fun CoroutineScope.observeHomeState(
    homeState: HomeState,
    activity: HomeActivity,
    rootActivity: Activity
) {
    launch { homeState.navigationEvents.collectLatest { activity.getNavigator().navigate(rootActivity, it) } }
    launch {
        homeState.copyToClipboardEvents.collectLatest {
            ContextUtils.copyToClipboard(rootActivity, it, it)
            // The copy confirmation is shown only on API 32 and below.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                activity.showMessage(Message(activity.getString(com.dravavo.app.R.string.general_msg_copiedToClipboard)))
            }
        }
    }
    launch {
        homeState.offlineStateEvents.collectLatest {
            // This is launched in screenScope, so a newer offline event does not cancel a load
            // that has already started, and the work is not bound to the receiver scope.
            activity.screenScope.launch {
                if (it) {
                    activity.homeLoader.showOfflineState()
                } else {
                    activity.homeLoader.refresh()
                }
            }
        }
    }

    launch {
        activity.viewModel.events.collectLatest { event ->
            when (event) {
                HomeState.Event.First -> {
                    activity.handleFirstEvent()
                }

                HomeState.Event.Second -> {
                    activity.handleSecondEvent()
                }

                HomeState.Event.Third -> {
                    activity.handleThirdEvent()
                }
            }
        }
    }

    launch {
        activity.viewModel.openSettingsEvents.collectLatest {
            ContextUtils.openSettings(rootActivity)
        }
    }
    launch {
        // Each feedback event starts a new feedback activity.
        activity.viewModel.feedbackEvents.collectLatest {
            activity.startActivity(
                FeedbackActivity.createIntent(rootActivity, StringDecoder.decode("xJoh"))
            )
        }
    }
}
