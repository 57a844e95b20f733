/*
 * Pairs a view class with a mapper for it, tests whether a view matches that class, and exposes
 * the mapper for use on plain views.
 */
package unnamed

import android.view.View

internal data class TypedViewMapper<T : View> constructor(
  val viewClass: Class<T>,
  val mapperCopy: ViewMapper<in T>,
) {

  @get:Suppress("UNCHECKED_CAST")
  val mapperAsView: ViewMapper<View>
    get() = mapperCopy as ViewMapper<View>

  /**
   * Subclasses match too, because the check is assignability.
   */
  fun isViewOfType(view: View): Boolean = viewClass.isAssignableFrom(view.javaClass)

  // Only the view class takes part in equality; the mapper is ignored.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (TypedViewMapper::class.java != other?.javaClass) return false
    other as TypedViewMapper<*>
    return viewClass == other.viewClass
  }

  override fun hashCode(): Int = viewClass.hashCode()
}
