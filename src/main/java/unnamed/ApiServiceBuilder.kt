/*
 * Creates a typed client of a service interface for one base URL.
 */
package unnamed

/** Builds the Retrofit API of a service interface on a base URL. */
interface ApiServiceBuilder {
    fun <T> create(service: Class<T>, baseUrl: String): T
}
