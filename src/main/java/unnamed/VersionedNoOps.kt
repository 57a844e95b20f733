/*
 * Fifteen functions that Java can call statically as VersionedNoOps.noOpA() through noOpO();
 * calling any of them does nothing.
 */
package unnamed

// Empty bodies; the functions differ only in the version they are marked with
object VersionedNoOps {

    /**
     * SinceKotlin only limits which API version may call the function: noOpA and noOpE need 1.3,
     * and the rest need 1.1.
     */
    @JvmStatic
    @SinceKotlin("1.3")
    fun noOpA() {
    }

    @JvmStatic
    @SinceKotlin("1.1")
    fun noOpB() {
    }

    @JvmStatic
    @SinceKotlin("1.1")
    fun noOpC() {
    }

    @JvmStatic
    @SinceKotlin("1.1")
    fun noOpD() {
    }

    @JvmStatic
    @SinceKotlin("1.3")
    fun noOpE() {
    }

    @JvmStatic
    @SinceKotlin("1.1")
    fun noOpF() {
    }

    @JvmStatic
    @SinceKotlin("1.1")
    fun noOpG() {
    }

    @JvmStatic
    @SinceKotlin("1.1")
    fun noOpH() {
    }

    @JvmStatic
    @SinceKotlin("1.1")
    fun noOpI() {
    }

    @JvmStatic
    @SinceKotlin("1.1")
    fun noOpJ() {
    }

    @JvmStatic
    @SinceKotlin("1.1")
    fun noOpK() {
    }

    @JvmStatic
    @SinceKotlin("1.1")
    fun noOpL() {
    }

    @JvmStatic
    @SinceKotlin("1.1")
    fun noOpM() {
    }

    @JvmStatic
    @SinceKotlin("1.1")
    fun noOpN() {
    }

    @JvmStatic
    @SinceKotlin("1.1")
    fun noOpO() {
    }
}
