/*
 * Starts one coroutine per view-model stream in the receiver scope, so all collectors run side by
 * side and stop when that scope is cancelled. Each stream drives one activity effect: rebinding,
 * clipboard copy, switching the displayed components, navigation, restart or opening feedback.
 * Because collectLatest is used, a newer value cancels a handler that has not yet finished.
 */
package miriNor.op9R06.wPcVo0.zTN6r1

import android.app.Activity
import android.os.Build
import com.dravavo.app.R
import miriNor.op9R06.wPcVo0.lpM2L9.FeedbackActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ActivityHelper
import unnamed.SnackbarMessage
import util.strings.StringDecoder

internal fun CoroutineScope.setupObservers(
    viewModel: HomeViewModel,
    activity: HomeActivity,
    activity_: Activity
) {
    launch {
        viewModel.activityBindings.collectLatest {
            activity.bindings().bind(activity_, it)
        }
    }
    launch {
        viewModel.clipboardText.collectLatest {
            ActivityHelper.copyToClipboard(activity_, it, it)
            // From API 33 the system shows its own confirmation after a clipboard copy, so the
            // snackbar is only added on 32 and below.
            if (Build.VERSION.SDK_INT <= 32) {
                activity.showSnackbar(
                    SnackbarMessage(
                        activity.getString(R.string.general_msg_copiedToClipboard)
                    )
                )
            }
        }
    }
    launch {
        viewModel.networkState.collectLatest { isOnline ->
            HomeActivity.scopeOf(activity)?.launch {
                HomeActivity.findComponents(activity)?.let { pageComponents ->
                    if (isOnline) {
                        pageComponents.displayOfflineComponents()
                    } else {
                        pageComponents.displayComponents()
                    }
                } ?: throw UninitializedPropertyAccessException(StringDecoder.decode("EiS"))
            } ?: throw UninitializedPropertyAccessException(StringDecoder.decode("EiT"))
        }
    }
    launch {
        HomeActivity.viewModelOf(activity).navigationEvents.collectLatest { event ->
            when (event) {
                // Each navigation event goes to its own static handler on the activity.
                HomeViewModel.NavigationEvent.Primary -> HomeActivity.handlePrimaryNavigation(activity)
                HomeViewModel.NavigationEvent.Secondary -> HomeActivity.handleSecondaryNavigation(activity)
                HomeViewModel.NavigationEvent.Tertiary -> HomeActivity.handleTertiaryNavigation(activity)
            }
        }
    }
    launch {
        HomeActivity.viewModelOf(activity).restartEvents.collectLatest {
            ActivityHelper.restart(activity_)
        }
    }
    launch {
        HomeActivity.viewModelOf(activity).feedbackEvents.collectLatest {
            activity.startActivity(
                FeedbackActivity
                    .createIntent(
                        activity_,
                        StringDecoder.decode("Eil")
                    )
            )
        }
    }
}
