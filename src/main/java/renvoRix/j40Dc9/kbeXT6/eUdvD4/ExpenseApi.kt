/*
 * Declares two Retrofit endpoints: a suspending multipart file upload to a caller-supplied
 * relative path, and a per-company subscription-setting lookup returned as an ApiCall.
 */
package renvoRix.j40Dc9.kbeXT6.eUdvD4

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

import unnamed.ApiCall

interface ExpenseApi {

    /**
     * encoded = true inserts the path as given, so any slashes in it stay path separators.
     */
    @Multipart
    @POST("{path}")
    suspend fun uploadFile(
        @Path("path", encoded = true) path: String,
        @Part file: MultipartBody.Part
    ): Response<Any>

    @GET("v1/company/{companyId}/subscription")
    fun getSubscriptionSetting(
        @Path("companyId") companyId: Int
    ): ApiCall<Response<ExpenseSubscriptionResponse>>
}
