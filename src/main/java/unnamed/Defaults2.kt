/*
 * Holds a global enabled flag that starts true and is exposed as a plain static field.
 */
package unnamed

internal object Defaults2 {
	@JvmField
	var enabled: Boolean = true

	@JvmStatic
	fun initialize() {}
}
