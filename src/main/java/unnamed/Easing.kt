/*
 * Maps an input fraction to a transformed output fraction.
 */
package unnamed

@ExperimentalHover
interface Easing {
    fun transform(fraction: Float): Float
}
