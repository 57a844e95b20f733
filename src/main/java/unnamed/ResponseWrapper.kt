/*
 * The static form, callable from Java, of unwrapping a Retrofit response Single to its body.
 */
package unnamed

import io.reactivex.Single
import retrofit2.HttpException
import retrofit2.Response

/** A back-end call's body, or its HTTP error as the failure. */
object ResponseWrapper {
    @JvmStatic
    fun <T : Any> wrap(call: Single<Response<T>>): Single<T> = call.map { response ->
        val body = response.body()
        // An error status or a missing body both fail the Single.
        if (!response.isSuccessful || body == null) throw HttpException(response)
        body
    }
}
