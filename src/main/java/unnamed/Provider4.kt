/*
 * Contract for types that expose an optional FontFamilyHolder as their source.
 */
package unnamed

interface Provider4 {
    val source: FontFamilyHolder?
}
