/*
 * Starts seven long-lived collectors on the supplied scope, one per UI stream: view state is bound
 * to the screen, error messages are copied to the clipboard, loading flags trigger data refreshes,
 * and dialog, navigation, action and feedback events open the matching UI. The first three streams
 * come from the injected state and the other four from stateOf(activity). run returns at once, and
 * the collectors end with the scope or when their flows complete. collectLatest cancels the
 * handler still running for an older value when a new one arrives.
 */
package prisanix.oB55R1.aBTJs0.k8caC0

import android.app.Activity
import android.os.Build
import com.dravavo.app.R
import prisanix.oB55R1.aBTJs0.uWqE60.FeedbackActivity
import com.example.app.home.UiState.NavigationEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import util.strings.StringDecoder

class ObserverSetupCoroutine(
    private val state: UiState,
    private val activity: HomeActivity,
    private val activity1: Activity,
) {

    fun run(scope: CoroutineScope) {
        scope.launch {
            state.viewState.collectLatest { model ->
                activity.getViewStateBinder().bind(activity1, model)
            }
        }
        scope.launch {
            state.errorMessages.collectLatest { message ->
                AppUtils.copyToClipboard(activity1, message, message)
                // Android 13 and later show their own confirmation for clipboard copies, so the
                // snackbar appears only up to S_V2 (API 32).
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    activity.showSnackbar(
                        SnackbarModel(message = activity.getString(R.string.general_msg_copiedToClipboard)),
                    )
                }
            }
        }
        scope.launch {
            state.loading.collectLatest { loading ->
                scopeOf(activity).launch {
                    val viewModel = homeViewModel(activity)
                    if (loading) {
                        viewModel.refreshDataWithLoading()
                    } else {
                        viewModel.refreshData()
                    }
                }
            }
        }
        scope.launch {
            stateOf(activity).dialogs.collectLatest { messageType ->
                HomeActivity.showDialog(activity, messageType)
            }
        }
        scope.launch {
            stateOf(activity).navigation.collectLatest { event ->
                when (event) {
                    NavigationEvent.Step1 -> openStep1(activity)
                    NavigationEvent.Step2 -> openStep2(activity)
                    NavigationEvent.Step3 -> openStep3(activity)
                }
            }
        }
        scope.launch {
            stateOf(activity).actions.collectLatest {
                AppUtils.onActionTriggered(activity1)
            }
        }
        scope.launch {
            stateOf(activity).feedback.collectLatest {
                val intent = FeedbackActivity.newIntent(activity1, StringDecoder.decode("MJK5"))
                activity.startActivity(intent)
            }
        }
    }
}
