package unnamed

import retrofit2.Call
import retrofit2.Response
import retrofit2.awaitResponse as retrofitAwaitResponse

/** Runs the call without blocking the coroutine and gives its response, whatever its status. */
suspend fun <T> Call<T>.awaitResponse(): Response<T> = retrofitAwaitResponse()
