/*
 * Retrofit endpoints for expenses: one reads a company's subscription setting by id, and one posts
 * a multipart file to a path that the caller supplies.
 */
package app.travel.mobile.expense

import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import unnamed.R95

interface ExpenseApi {

    @GET("v1/company/{companyId}/subscription")
    fun getSubscriptionSetting(
        @Path("companyId") companyId: Int
    ): R95<Response<ExpenseSubscriptionResponse>>

    @Multipart
    @POST("{path}")
    suspend fun uploadFile(
        @Path(value = "path", encoded = true) path: String,
        @Part file: MultipartBody.Part
    ): Response<Any?>
}
