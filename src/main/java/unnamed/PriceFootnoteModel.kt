/*
 * Holds an optional primary text and an optional link for a price footnote.
 */
package unnamed

import text.coding.StringDecoder

data class PriceFootnoteModel(
  val primaryText: String? = null,
  val link: FootnoteLink? = null,
) {
  /**
   * Replaces the data-class default toString by concatenating decoded fixed pieces around both
   * fields; a null field is appended as "null".
   */
  override fun toString(): String =
      StringBuilder(StringDecoder.decode("PVCIkR")).append(primaryText).append(StringDecoder.decode("PVCIk8"))
          .append(link).append(StringDecoder.decode("PVCIke")).toString()
}
