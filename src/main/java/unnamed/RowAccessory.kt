/*
 * Models the optional trailing element of a row as a closed set of variants. Two singleton objects
 * mark a divider or no accessory. The classes carry an icon or illustration resource, and most
 * carry an optional click callback.
 */
package unnamed

import androidx.annotation.DrawableRes
import crypto.StringDecoder

sealed class RowAccessory {
  object DividerAccessory : RowAccessory() {
    /**
     * Any DividerAccessory counts as equal regardless of identity, and hashCode returns a fixed
     * constant to stay consistent with that.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is DividerAccessory) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      return 1144510106
    }

    override fun toString(): String {
      return StringDecoder.decode("PVCAhQ")
    }
  }

  class TrailingIconButton(
    val trailingIconRes: Int? = null,
    val onTrailingIconClicked: (() -> Unit)? = null
  ) : RowAccessory()

  /**
   * A drawable resource id, a URL, both or neither may be given, since each defaults to null.
   */
  class TrailingIllustration(
    @DrawableRes val trailingIllustrationRes: Int? = null,
    val trailingIllustrationUrl: String? = null
  ) : RowAccessory()

  class TrailingIconToggle(
    val trailingIconRes: Int? = null,
    val onTrailingIconClicked: (() -> Unit)? = null
  ) : RowAccessory()

  /**
   * Unlike the other clickable variants, this one requires its click handler.
   */
  class InfoIconButton(
    val onInfoIconClicked: () -> Unit,
  ) : RowAccessory()

  class TrailingIconLink(
    val trailingIconRes: Int? = null,
    val onTrailingIconClicked: (() -> Unit)? = null
  ) : RowAccessory()

  class TrailingIconMenu(
    val trailingIconRes: Int? = null,
    val onTrailingIconClicked: (() -> Unit)? = null
  ) : RowAccessory()

  class TrailingIconTab(
    val trailingIconRes: Int? = null,
    val onTrailingIconClicked: (() -> Unit)? = null
  ) : RowAccessory()

  /**
   * Uses the same type-based equality as DividerAccessory, with its own constant hash.
   */
  object NoAccessory : RowAccessory() {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is NoAccessory) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      return 1430899268
    }

    override fun toString(): String {
      return StringDecoder.decode("PVCTVu")
    }
  }
}
