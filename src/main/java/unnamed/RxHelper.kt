/*
 * A static helper, callable from Java, that turns a Retrofit Call into a Single.
 */
package unnamed

import io.reactivex.Single
import retrofit2.Call
import retrofit2.HttpException

/** A Retrofit call as a Single: its body, or an HttpException for a failed answer. */
object RxHelper {
    @JvmStatic
    fun <T : Any> toSingle(call: Call<T>): Single<T> = Single.fromCallable {
        // Runs the given call itself, and a Call runs only once, so this Single can be subscribed
        // to only once.
        val response = call.execute()
        response.body()?.takeIf { response.isSuccessful } ?: throw HttpException(response)
    }
}
