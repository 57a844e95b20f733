/*
 * Backs the expense landing screen with LiveData for the landing view and its loading and error
 * flags, plus two shared flows for one-off events. loadLandingView runs the GraphQL query and
 * fills those fields. onActionClicked maps a clicked API action and emits it on flow.
 * uploadReceipt posts a picked receipt and reports the outcome on uploadCompleted. The three
 * lateinit fields must be injected before any of these calls, or reading them throws.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravavo.apollographql.ExpenseLandingQuery
import com.dravavo.apollographql.fragment.ApiAction
import com.dravavo.apollographql.fragment.ApiLandingView
import elrolia.cYYl96.wCJe34.c3wQw5.ExpenseApi
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The expense landing: loads its landing view (header, buttons and summary cards) and turns the
 * actions of its buttons and cards into the app's actions, which [flow] hands to the screen; it
 * uploads the receipts that the screen picks, and [uploadCompleted] tells whether they arrived.
 */
class ExpenseLandingViewModel : ViewModel() {

    @Inject lateinit var apolloClient: DialogFactory
    @Inject lateinit var actionMapper: ActionMapper2
    @Inject lateinit var expenseApi: ExpenseApi

    val landingView = MutableLiveData<ApiLandingView>()
    val loading = MutableLiveData(false)
    val hasError = MutableLiveData(false)
    /**
     * These flows keep no replay, so a value emitted while the screen is not collecting is
     * dropped.
     */
    val flow = MutableSharedFlow<TripActionItem>()
    val uploadCompleted = MutableSharedFlow<Boolean>()

    /** A load that is already running makes further calls return at once. */
    fun loadLandingView() {
        // viewModelScope runs on the immediate main dispatcher, so a call from the main thread
        // sets loading before launch returns, and a second call is turned away.
        if (loading.value == true) return
        viewModelScope.launch {
            loading.value = true
            hasError.value = false
            apolloClient.client().query(ExpenseLandingQuery()).toFlow().collect { response ->
                val data = response.data
                // Data that arrives with GraphQL errors or with a transport exception counts as a
                // failure, and the previous landing view stays shown.
                if (data != null && !response.hasErrors() && response.exception == null) {
                    landingView.value = data.expenseLandingView.apiLandingView
                } else {
                    hasError.value = true
                }
            }
            // Reached once the query's flow ends, after every response has been handled.
            loading.value = false
        }
    }

    /** An action that maps to none of the app's actions does nothing. */
    fun onActionClicked(action: ApiAction?) {
        val mapped = actionMapper.resolve(action, null) ?: return
        viewModelScope.launch { flow.emit(mapped) }
    }

    /** Sends the receipt's file to the upload destination of the action that asked for it. */
    fun uploadReceipt(destinationPath: String, body: RequestBody, fileName: String) {
        viewModelScope.launch {
            val response = runCatching { expenseApi.uploadFile(destinationPath, MultipartBody.Part.createFormData("file", fileName, body)) }
            // A thrown failure, a missing response and an unsuccessful one all emit false.
            uploadCompleted.emit(response.getOrNull()?.isSuccessful == true)
        }
    }
}
