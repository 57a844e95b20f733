package unnamed

object Strings {
    /** The parts one after the other, a null part left out. */
    @JvmStatic
    fun join(vararg parts: String?): String = parts.filterNotNull().joinToString("")
}
