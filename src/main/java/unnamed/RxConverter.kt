/*
 * A static helper, callable from Java, that wraps a Retrofit Call in a Single.
 */
package unnamed

import io.reactivex.Single
import retrofit2.Call
import retrofit2.HttpException

/**
 * Turns a back-end call into a Single: the call runs when the Single is subscribed to, and an
 * answer that is not a success, or has no body, ends it with an HttpException.
 */
object RxConverter {
    @JvmStatic
    fun <T : Any> convert(call: Call<T>): Single<T> = Single.fromCallable {
        // A Retrofit Call runs only once, so cloning gives each subscription a fresh call and
        // subscribing again works. execute blocks, so subscribe off the main thread.
        val response = call.clone().execute()
        response.body()?.takeIf { response.isSuccessful } ?: throw HttpException(response)
    }
}
