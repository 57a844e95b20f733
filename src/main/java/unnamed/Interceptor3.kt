package unnamed

/**
 * Intercepts image requests as a chain.
 */
interface Interceptor3 {

    /**
     * Intercepts a chain of image requests.
     *
     * @param chain The current interceptor chain.
     * @return The result for the current interceptor chain.
     */
    suspend fun intercept(chain: Chain): ImageLoadResult

    /**
     * An interceptor can fetch on the given chain as is. It can also fetch on one from withRequest
     * or withSize to change what is loaded and at what size.
     */
    interface Chain {

        /**
         * The [ImageRequest] of this chain.
         */
        val request: ImageRequest

        /**
         * The size used for [request].
         */
        val size: SizeSpec

        /**
         * Returns a chain that uses [request].
         */
        fun withRequest(request: ImageRequest): Chain

        /**
         * Returns a chain that uses [size].
         */
        fun withSize(size: SizeSpec): Chain

        /**
         * Proceeds with the chain's [request].
         *
         * @return The result.
         */
        suspend fun fetch(): ImageLoadResult
    }

}
