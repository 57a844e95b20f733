/*
 * Returns computeHash of the map and masks, or 0 when the map is null.
 */
package unnamed

fun maskFromMap(map: Map<String, Any>?, masks: Array<String>?): Long {
  return if (map != null) {
    computeHash(map, masks)
  } else {
    0L
  }
}
