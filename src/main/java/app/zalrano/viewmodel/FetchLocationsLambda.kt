/*
 * Loads location suggestions for a typed text on the IO dispatcher and publishes them through
 * ZalraNoViewModel.publishLocations, with the adapter's preset as title and the text as current
 * location. Each request argument comes from the adapter first, falling back to a decoded default
 * or to the view model's locale and session providers. Success and failure both end by emitting
 * false to the loading flow; a failure publishes an empty list in place of the result and logs the
 * exception.
 */
package app.zalrano.viewmodel

import com.dravavo.apollographql.fragment.ApiLssAdapter
import kotlinx.coroutines.withContext
import unnamed.Logger2
import unnamed.SearchResults.SearchResultCallback
import util.crypto.StringDecoder

/**
 * Handles fetching and publishing locations using the given adapter.
 */
internal class FetchLocationsLambda(
    private val text: String?,
    private val viewModel: ZalraNoViewModel,
    private val adapter: ApiLssAdapter,
    private val callback: SearchResultCallback
) {
    suspend operator fun invoke() {
        try {
            // A null text clears the shown locations first, but the query still runs with a
            // decoded default text.
            if (text == null) {
                viewModel.locationsState.value = emptyList()
            }

            val result = withContext(viewModel.dispatcherProvider().ioDispatcher()) {
                viewModel.locationRepository().service.getLocations(
                    text ?: StringDecoder.decode("PVFVB"),
                    adapter.preset ?: StringDecoder.decode("PVFVk"),
                    adapter.locale ?: viewModel.localeProvider().currentLocale(),
                    adapter.userId ?: viewModel.sessionProvider().userId(),
                    adapter.companyId ?: viewModel.sessionProvider().account().companyId,
                    adapter.productId ?: viewModel.sessionProvider().account().productId,
                    adapter.dest == true
                )
            }

            ZalraNoViewModel.publishLocations(
                viewModel = viewModel,
                title = adapter.preset,
                curLocation = text,
                result = result,
                callback = callback
            )
            viewModel.loadingFlow.emit(false)
        } catch (e: Exception) {
            // On failure an empty result is published and the error flag raised
            ZalraNoViewModel.publishLocations(viewModel, adapter.preset, text, emptyList(), callback)
            // The loading flag is cleared on failure as on success.
            viewModel.loadingFlow.emit(false)

            Logger2.instance.error(e, StringDecoder.decode("PVFYm"))
        }
    }
}
