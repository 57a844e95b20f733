/*
 * Pairs a developer name with an organization identifier as a value object.
 */
package unnamed

data class DeveloperIdentity(
    val developerName: String,
    val organizationId: String)
