package unnamed

/**
 * Intercepts requests passing through an interceptor chain.
 */
interface RequestInterceptor2 {

    /**
     * @param request The request that's about to be sent
     * @param chain The interceptor chain
     * @return The flow of responses
     */
    fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain,
    ): Flow<ApolloResponse<D>>
}
