/*
 * Unwraps a Retrofit response inside an RxJava Single to its body.
 */
package unnamed

import io.reactivex.Single
import retrofit2.HttpException
import retrofit2.Response

/** The body of a successful answer; an error answer or an empty body fails as HttpException. */
fun <T> Single<Response<T>>.wrap(): Single<T> = map { response ->
    val body = response.body()
    // A successful answer with no body, as Retrofit gives for 204, also fails the Single.
    if (!response.isSuccessful || body == null) throw HttpException(response)
    body
}
