/*
 * Describes one UI graphic by its type plus optional drawable ids and an image URL.
 */
package unnamed

data class UiGraphicModel(
    val uiGraphicType: IllustrationType = IllustrationType.DEFAULT,
    @DrawableRes val iconRes: Int? = null,
    @DrawableRes val markRes: Int? = null,
    @DrawableRes val illustrationRes: Int? = null,
    val illustrationUrl: String? = null
)
