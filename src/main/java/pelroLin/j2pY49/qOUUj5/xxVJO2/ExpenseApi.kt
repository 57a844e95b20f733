/*
 * Retrofit interface for expense endpoints. uploadFile posts one multipart part to a path the
 * caller chooses. getSubscriptionSetting reads a company's subscription flag.
 */
package pelroLin.j2pY49.qOUUj5.xxVJO2

import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import unnamed.EventStream

interface ExpenseApi {

    /**
     * With encoded = true, the path is inserted as given, so any slashes in it stay as path
     * separators instead of being escaped.
     */
    @POST("{path}")
    @Multipart
    suspend fun uploadFile(
        @Path(value = "path", encoded = true) path: String,
        @Part file: MultipartBody.Part
    ): Response<Any>

    @GET("v1/company/{companyId}/subscription")
    fun getSubscriptionSetting(
        @Path("companyId") companyId: Int
    ): EventStream<Response<ExpenseSubscriptionResponse>>

}
