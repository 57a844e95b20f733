/*
 * Wires the home screen's view-state streams to activity actions: each launch starts one collector
 * in the caller's scope, turning emissions into rendering, clipboard copies, model enable or
 * refresh calls, dialogs, navigation, dismissal or opening the feedback screen. observe only
 * launches and returns at once, so the collectors keep running until that scope is cancelled.
 */
package com.example.app.home

import android.app.Activity
import android.os.Build
import com.travel.app.feedback.FeedbackActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ActivityUtils
import unnamed.CustomView
import unnamed.SnackbarMessage
import util.text.StringDecoder

class ObserverSetupScope(
    private val viewState: HomeViewState,
    private val homeActivity: HomeActivity,
    private val activity: Activity
) {
    suspend fun observe(scope: CoroutineScope) {
        scope.launch {
            // Null views are handed to the renderer unchanged, so it must handle the empty case.
            viewState.customViews.collectLatest { cv: CustomView? ->
                homeActivity.stateRenderer.render(activity, cv)
            }
        }
        scope.launch {
            viewState.copyToClipboardEvents.collectLatest { s ->
                ActivityUtils.copyToClipboard(activity, s, s)
                // Android 13 and later show their own confirmation for clipboard copies, so the
                // snackbar appears only on API 32 and lower.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    val message: String = homeActivity.getString(
                        com.dravavo.app.R.string.general_msg_copiedToClipboard
                    )
                    homeActivity.showSnackbar(SnackbarMessage(message))
                }
            }
        }
        scope.launch {
            // The model call runs in the activity's own scope, so a newer value cancels only the
            // collector's block, not an enable or refresh already started; true enables, false
            // refreshes.
            viewState.enableStates.collectLatest { value ->
                homeActivity.activityScope.launch {
                    if (value) {
                        homeActivity.homeModel.enable()
                    } else {
                        homeActivity.homeModel.refresh()
                    }
                }
            }
        }
        scope.launch {
            homeActivity.viewState.dialogs.collectLatest { dialog ->
                homeActivity.showDialog(dialog)
            }
        }
        scope.launch {
            // The when covers every NavigationEvent constant, so adding one requires a new branch
            // here.
            homeActivity.viewState.navigationEvents.collectLatest { event ->
                when (event) {
                    HomeViewState.NavigationEvent.FIRST -> homeActivity.onNavigationFirst()
                    HomeViewState.NavigationEvent.SECOND -> homeActivity.onNavigationSecond()
                    HomeViewState.NavigationEvent.THIRD -> homeActivity.onNavigationThird()
                }
            }
        }
        scope.launch {
            homeActivity.viewState.dismissEvents.collectLatest {
                ActivityUtils.dismiss(activity)
            }
        }
        scope.launch {
            homeActivity.viewState.feedbackEvents.collectLatest {
                homeActivity.startActivity(
                    FeedbackActivity.createIntent(
                        activity,
                        StringDecoder.decode("Uq2R")
                    )
                )
            }
        }
    }
}
