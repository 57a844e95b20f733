package unnamed

/**
 * Data class representing an HTTP request with all necessary components
 */
data class HttpRequest(
    val id: String,                         // Unique identifier for the request
    val description: String,                // Human-readable description
    val url: String,                        // URL for the request
    val headers: Map<String, String>,       // HTTP headers
    val body: ByteArray,                    // Request body
    val contentType: String? = null         // Content type (if applicable)
)
