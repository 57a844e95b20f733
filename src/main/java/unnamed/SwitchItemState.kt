/*
 * Immutable UI state for one switch row; by default the switch is unchecked and enabled, uses the
 * default alignment and has no description.
 */
package unnamed

import crypto.strings.StringDecoder

data class SwitchItemState(
    val label: String,
    val isChecked: Boolean = false,
    val switchAlignment: SwitchAlignment = SwitchAlignment.DEFAULT,
    val description: String? = null,
    val isEnabled: Boolean = true,
) {
    /**
     * Joins every property, a null description included, between decoded separator strings.
     */
    override fun toString(): String =
        StringDecoder.decode("PVCedN") + label + StringDecoder.decode("PVCedp") + isChecked +
        StringDecoder.decode("PVCed0") + switchAlignment + StringDecoder.decode("PVCed6") + description +
        StringDecoder.decode("PVCedr") + isEnabled + StringDecoder.decode("PVCedD")
}
