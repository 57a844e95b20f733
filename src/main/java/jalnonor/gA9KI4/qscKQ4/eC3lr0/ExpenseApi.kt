/*
 * Declares Retrofit endpoints: a suspending multipart upload to any relative path, and a
 * per-company subscription lookup wrapped in ResponseSource.
 */
package jalnonor.gA9KI4.qscKQ4.eC3lr0

import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import unnamed.ResponseSource

interface ExpenseApi {

  @Multipart
  @POST("{path}")
  suspend fun uploadFile(
    @Path("path", encoded = true) path: String,
      @Part file: MultipartBody.Part
  ): Response<Any>

  @GET("v1/company/{companyId}/subscription")
  fun getSubscriptionSetting(@Path("companyId") companyId: Int): ResponseSource<Response<ExpenseSubscriptionResponse>>
}
