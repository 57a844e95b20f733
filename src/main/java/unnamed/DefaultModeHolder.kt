/*
 * Exposes ModeConfig.Mode.Default as one shared value through a singleton object.
 */
package unnamed

object DefaultModeHolder {
    val defaultMode: ModeConfig.Mode = ModeConfig.Mode.Default
}
