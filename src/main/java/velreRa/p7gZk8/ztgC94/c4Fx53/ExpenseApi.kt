/*
 * Retrofit declarations for expense calls: a subscription-settings GET keyed by company id, and a
 * suspend multipart upload.
 */
package velreRa.p7gZk8.ztgC94.c4Fx53

import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import unnamed.op5

interface ExpenseApi {


    @GET("v1/company/{companyId}/subscription")
    fun getSubscriptionSetting(
        @Path("companyId") companyId: Int
    ): op5<Response<ExpenseSubscriptionResponse>>

    @Multipart
    @POST("{path}")
    suspend fun uploadFile(
        @Path("path", encoded = true) path: String, @Part file: MultipartBody.Part
    ): Response<Any>
}
