package unnamed

/**
 * This is the single key read by findLocal, created once when loaded.
 */
val defaultLocal = LocalKey(DefaultLocalFactory(0), 0)

fun nullLocalValue(): LocalValue? = null

fun fallbackValue(): LocalValue? = null

// The local is only read while the node is attached.
fun LocalReadScope.findLocal(): LocalValue? {
    return if (node.isAttached) {
        readLocal(defaultLocal)
    } else null
}
