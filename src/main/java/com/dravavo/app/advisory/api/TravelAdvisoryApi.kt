/*
 * A Retrofit interface with a suspend call. Returning Response lets the caller read the status,
 * and a null body on an error status, instead of catching an exception.
 */
package com.dravavo.app.advisory.api

import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisoryRequest
import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisoryResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The travel advisory service (TravelAdvisoryService). */
interface TravelAdvisoryApi {
    @POST("v1/destination-advisories")
    suspend fun getDestinationAdvisories(@Body request: DestinationAdvisoryRequest): Response<DestinationAdvisoryResponse>
}
