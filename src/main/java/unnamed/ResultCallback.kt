package unnamed

/**
 * Callback that receives a result.
 *
 * @param O The result type that is passed to the [onResult] method.
 */
fun interface ResultCallback<in O> {
    /**
     * Called with the result.
     *
     * @param result The result of type [O].
     */
    fun onResult(result: O)
}
