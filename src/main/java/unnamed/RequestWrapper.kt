/*
 * Wraps an ApolloRequest for any operation data type as a RequestSource.
 */
package unnamed

class RequestWrapper<D : Operation.Data>(
    val request: ApolloRequest<D>
) : RequestSource
