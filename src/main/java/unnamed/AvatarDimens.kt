/*
 * Holds avatar sizing: a required height and icon dimens, plus optional width, label, spacing,
 * touch-target, corner and elevation values.
 */
package unnamed

public data class AvatarDimens(@ra1 val height: Int, val width: Int? = null, val iconDimens: IconDimens, val labelDimens: LabelDimens? = null, val spacing: SpacingDimens? = null, @ra1 val touchTargetSize: Int? = null, @ra1 val cornerRadius: Int? = null, @ra1 val elevation: Int? = null)
