package pelroLin.j2pY49.qOUUj5.xxVJO2

/**
 * Callback that does nothing.
 */
object NoOpAction : () -> Unit {
    /**
     * Used for the gallery callback that needs no handling here.
     */
    override fun invoke() {}
}
