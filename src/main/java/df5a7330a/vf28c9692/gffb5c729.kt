/*
 * The project's string hiding under the name that the home imports. Strings are kept as given;
 * nothing is decoded.
 */
package df5a7330a.vf28c9692

object gffb5c729 {
    /**
     * Static for Java, so callers write gffb5c729.ufa5feb3f(...) without INSTANCE.
     */
    @JvmStatic
    fun ufa5feb3f(data: String): String = data
}
