/*
 * Holds popup text with an optional title and description, plus display style defaults.
 */
package unnamed

data class PopupTextConfig(
    val text: String,
    val popupTitle: String? = null,
    val popupDescription: String? = null,
    val sizing: Up1 = Up1.P,
    val fontWeight: Ip1 = Ip1.N,
    val theme: Vp1 = Vp1.N,
    val alignment: Gp1 = Gp1.O,
)
