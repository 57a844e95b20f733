/*
 * Retrofit interface with two calls: a company's subscription setting, fetched as an RxJava
 * `Single`, and a suspending multipart file upload to a caller-given path.
 */
package elrolia.cYYl96.wCJe34.c3wQw5

import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import io.reactivex.Single

interface ExpenseApi {
    @GET("v1/company/{companyId}/subscription")
    fun getSubscriptionSetting(@Path("companyId") companyId: Int): Single<Response<ExpenseSubscriptionResponse>>

    /**
     * `encoded = true` inserts the path as given, so its slashes are kept rather than escaped.
     */
    @Multipart
    @POST("{path}")
    suspend fun uploadFile(
            @Path(value = "path", encoded = true) path: String,
            @Part file: MultipartBody.Part
    ): Response<Any>?
}
