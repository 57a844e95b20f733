package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravavo.apollographql.ExpenseLandingQuery
import com.dravavo.apollographql.fragment.ApiAction
import com.dravavo.apollographql.fragment.ApiLandingView
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The expense landing: loads its landing view (header, buttons and summary cards) and turns the
 * actions of its buttons and cards into the app's actions, which [flow] hands to the screen.
 */
class ExpenseLandingViewModel : ViewModel() {

    @Inject lateinit var apolloClient: DialogFactory
    @Inject lateinit var actionMapper: ActionMapper2

    val landingView = MutableLiveData<ApiLandingView>()
    val loading = MutableLiveData(false)
    val hasError = MutableLiveData(false)
    val flow = MutableSharedFlow<TripActionItem>()

    /** A load that is already running makes further calls return at once. */
    fun loadLandingView() {
        if (loading.value == true) return
        viewModelScope.launch {
            loading.value = true
            hasError.value = false
            apolloClient.client().query(ExpenseLandingQuery()).toFlow().collect { response ->
                val data = response.data
                if (data != null && !response.hasErrors() && response.exception == null) {
                    landingView.value = data.expenseLandingView.apiLandingView
                } else {
                    hasError.value = true
                }
            }
            loading.value = false
        }
    }

    /** An action that maps to none of the app's actions does nothing. */
    fun onActionClicked(action: ApiAction?) {
        val mapped = actionMapper.resolve(action, null) ?: return
        viewModelScope.launch { flow.emit(mapped) }
    }
}
