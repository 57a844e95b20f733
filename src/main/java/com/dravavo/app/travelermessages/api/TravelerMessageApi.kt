/*
 * Declares one Retrofit GET call that always sends status=ACTIVE and a fixed client header. A list
 * of advisories becomes repeated query parameters; for example, two keys give query=a&query=b.
 */
package com.dravavo.app.travelermessages.api

import com.dravavo.app.trips.model.response.messages.TravelerMessagesResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * The traveller message service (TravelerMessageService): the company's active messages for the
 * advisory keys asked about, each key a query parameter.
 */
interface TravelerMessageApi {
    @Headers("ClientId: MOBILE_ANDROID")
    @GET("v1/messages?status=ACTIVE")
    fun getCustomTravelerMessages(
        @Query("company_id") companyId: Int,
        @Query("query") advisories: List<String>,
    ): Call<TravelerMessagesResponse>
}
