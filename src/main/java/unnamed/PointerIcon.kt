/*
 * Exposes four shared PointerIcon instances through the companion, each taken from a top-level
 * value.
 */
package unnamed

@ExperimentalHover
interface PointerIcon {
    companion object {
        val first: PointerIcon = pointerIconFirst
        val second: PointerIcon = pointerIconSecond
        val third: PointerIcon = pointerIconThird
        val fourth: PointerIcon = pointerIconFourth
    }
}
