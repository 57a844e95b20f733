/*
 * Keeps at most one request in flight: each search cancels the last one, resets the flags and
 * sends a new GET, and its listeners then set the flags and publish the results.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.volley.Request
import com.android.volley.Response
import com.dravavo.app.connection.request.AuthenticatedRequest
import com.dravavo.app.enums.ConfigKey
import com.dravavo.app.locationsuggest.LocationSuggestion
import com.dravavo.app.locationsuggest.LocationSuggestionsResponse
import com.dravavo.app.manager.ConfigManager2
import com.dravavo.app.manager.DravavoApplication
import com.dravavo.app.util.UrlBuilder

/**
 * The places that the location suggestion service offers for what the user types (the first
 * ones, for nothing typed yet); a newer search replaces one still running, and the screen's end
 * ends it.
 */
class SuggestionsViewModel : ViewModel(), DefaultLifecycleObserver {

    /**
     * Set with value, which needs the main thread; the listeners run there because Volley delivers
     * responses on it by default.
     */
    val suggestionResults = MutableLiveData<List<LocationSuggestion>>()
    /**
     * Compose state, so screens that read it redraw when it changes; only this class sets it.
     */
    var isLoading by mutableStateOf(false)
        private set
    var hasError by mutableStateOf(false)
        private set
    private var request: Request<*>? = null

    /**
     * With initial set, the query is always empty, whatever suggestionLocation holds.
     */
    fun search(initial: Boolean = false, suggestionLocation: String = "") {
        // A cancelled Volley request delivers to neither listener, so a slow older reply cannot
        // overwrite a newer one.
        request?.cancel()
        isLoading = true
        hasError = false
        val context = DravavoApplication.getContext()
        val url = UrlBuilder(ConfigManager2(context).getUri(ConfigKey.TRANSIT_SVC, "locationSuggestionsEndpoint"))
            .addParam("query", if (initial) "" else suggestionLocation).uri.toString()
        request = DravavoApplication.getComponent().requestManager.send(object : AuthenticatedRequest<LocationSuggestionsResponse>(
            Method.GET, url,
            Response.Listener { response ->
                isLoading = false
                suggestionResults.value = response.suggestions
            },
            Response.ErrorListener { error ->
                Logger.error(error, "Location suggestions failed")
                isLoading = false
                // An error leaves the last results in suggestionResults; only the flags change.
                hasError = true
            },
            LocationSuggestionsResponse::class.java
        ) {
            override fun buildRequestDetailsLogEntry(): String? = null
        })
    }

    override fun onDestroy(owner: LifecycleOwner) {
        request?.cancel()
    }
}
