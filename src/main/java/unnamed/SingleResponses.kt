/*
 * Errors from upstream pass through unchanged; only the mapping step adds an HttpException.
 */
package unnamed

import io.reactivex.Single
import retrofit2.HttpException
import retrofit2.Response

/** The body of a successful response; an unsuccessful or bodiless one fails with its HttpException. */
fun <T : Any> Single<Response<T>>.asSingle(): Single<T> = map { response ->
    val body = response.body()
    // A 204 or other success with no body fails too, since null cannot be returned as T.
    if (response.isSuccessful && body != null) body else throw HttpException(response)
}
