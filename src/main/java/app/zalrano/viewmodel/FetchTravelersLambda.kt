package app.zalrano.viewmodel

import com.dravavo.apollographql.fragment.ApiGenericTypeaheadApiAdapter
import com.dravavo.apollographql.type.TypeaheadDataType
import com.dravavo.app.entity.user.response.toEGDSTypeaheadListItem
import retrofit2.HttpException
import unnamed.AdvisoryUtils
import unnamed.Logger2
import unnamed.TypeaheadSection
import unnamed.UrlBuilder
import util.crypto.StringDecoder

/**
 * Fetches travelers/arrangees using the provided adapter and updates the view model state.
 * Sets the list of traveler sections and updates loading state accordingly.
 */
internal class FetchTravelersLambda(
    private val adapter: ApiGenericTypeaheadApiAdapter,
    private val filterValue: String?,
    private val viewModel: ZalraNoViewModel,
) {
    /**
     * Every failure, including a bad HTTP status, ends in the catch block, so the state is always
     * left either filled or empty.
     */
    suspend operator fun invoke() {
        try {
            // Build request URL for search
            val urlBuilder = UrlBuilder(adapter.url)
            // The filter value is added as given, including null; the shown code does not check
            // for it.
            urlBuilder.addQueryParameter(adapter.filterParam, filterValue)

            val searchUrl = urlBuilder.url.toString()

            // Select the appropriate API endpoint based on data type
            val api = if (adapter.dataType == TypeaheadDataType.EXPLORE_ARRANGEE_SEARCH) {
                viewModel.arrangeeApi()
            } else {
                viewModel.travelerApi()
            }

            // Fetch data from the API
           val api1 = api.searchFormArrangeeSearch(searchUrl)

            val response = api1
            val results = response.body()

            // A successful status with an empty body counts as a failure, and so does any error
            // status.
            if (!response.isSuccessful || results == null) {
                // Treat as error case to unified catch block
                throw HttpException(response)
            }

            // Prepare sectioned results
            val sectionedList = results.arrangeeGroups
                ?.takeIf { it.isNotEmpty() }
                ?.map { group ->
                    TypeaheadSection(
                        header = group.groupName,
                        entries = AdvisoryUtils.immutableCopy(
                            group.arrangees.map { it.toEGDSTypeaheadListItem() }
                        )
                    )
                }
                ?: results.searchResults
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { searchResult ->
                        listOf(
                            TypeaheadSection(
                                entries = AdvisoryUtils.immutableCopy(
                                    searchResult.map { it.toEGDSTypeaheadListItem() }
                                )
                            )
                        )
                    }
                ?: emptyList()

            // Update UI state on success
            viewModel.arrangeeEmptyState.value = sectionedList.isEmpty()
            // The success path sets the flags and then the groups. The error path sets
            // loadingState to true and leaves arrangeeEmptyState unchanged.
            viewModel.loadingState.value = false
            viewModel.arrangeeGroupsState.value = sectionedList

        } catch (e: Exception) {
            // Log exception and propagate error state
            Logger2.instance.error(e, StringDecoder.decode("PVFBA"))
            viewModel.loadingState.value = true
            viewModel.arrangeeGroupsState.value= emptyList()

        }
    }
}
