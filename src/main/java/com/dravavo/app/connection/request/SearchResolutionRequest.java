package com.dravavo.app.connection.request;

import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.enums.SearchType;
import com.dravavo.app.entity.response.ExpediaSuggestResponse;

/**
 * Fetches results from the search resolution service
 *
 */
public class SearchResolutionRequest extends ExpediaSuggestRequest {

	static final String SEARCH_RESOLUTION_URI = "searchResolutionUri";
	/**
	 * Without an explicit type, results are limited to addresses.
	 */
	private static final int DEFAULT_SEARCH_TYPE = SearchType.ADDRESSES.value;

	/**
	 * @param query
	 *            the text to perform a lookup on
	 * @param callback
	 *            callback to return results to
	 */
	public SearchResolutionRequest( String query, ResponseCallback2<ExpediaSuggestResponse> callback ) {
		// Defaults to the hotels lob with address results.
		this( query, ExpediaSuggestRequest.LobType.HOTELS, DEFAULT_SEARCH_TYPE, callback );
	}

	/**
	 * @param query
	 *            the text to perform a lookup on
	 * @param lobType
	 *            lob type
	 * @param searchTypes
	 *            result types to filter
	 * @param callback
	 *            callback to return results to
	 */
	public SearchResolutionRequest( String query, ExpediaSuggestRequest.LobType lobType, int searchTypes, ResponseCallback2<ExpediaSuggestResponse> callback ) {
		// The URL has to be fully built before super is called, so it is made by static helpers.
		super( buildQueryUrl( query, lobType, searchTypes ), callback );
	}

	private static String buildQueryUrl( String query, ExpediaSuggestRequest.LobType lobType, int searchTypes ) {
		// Reuses the parent's query builder with this endpoint as the base.
		return buildQueryUrl( getServiceUrlFromConfig(), query, lobType, searchTypes );
	}

	private static String getServiceUrlFromConfig() {
		return getConfigManager().getUri( ConfigKey.EXPEDIA_SUGGEST_SVC, SEARCH_RESOLUTION_URI );
	}

}
