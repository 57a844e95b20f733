/*
 * Two spacing values computed once from 12 and 112 through tY5.m.
 */
package unnamed

internal object DpConstants {
  val smallSpacing: Long = tY5.m(12)

  val largeSpacing: Long = tY5.m(112)

}
