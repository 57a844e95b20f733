/*
 * Retrofit declarations for two calls: fetching one company's subscription settings, returned as a
 * SearchObservable, and a suspending multipart upload of one file part to a caller-chosen path.
 */
package miriNor.op9R06.wPcVo0.hyCKZ2

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

import unnamed.SearchObservable

interface ExpenseApi {

    @GET("v1/company/{companyId}/subscription")
    fun getSubscriptionSetting(@Path("companyId") companyId: Int): SearchObservable<Response<ExpenseSubscriptionResponse>>

    /**
     * With encoded set to true, Retrofit inserts the path as given without escaping it, so its
     * slashes stay path separators.
     */
    @POST("{path}")
    @Multipart
    suspend fun uploadFile(@Path(encoded = true, value = "path") path: String, @Part file: MultipartBody.Part): Response<Any>
}
