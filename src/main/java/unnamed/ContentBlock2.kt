/*
 * Four sealed block kinds each wrap a list of entries; RowContent narrows that list to RowEntry
 * items, while the other three hold ContentEntry items.
 */
package unnamed

sealed class ContentBlock2 {
  abstract val content: List<ListEntry>

  class RowContent(
    override val content: List<RowEntry>
  ) : ContentBlock2()

  class LazyContent(
    override val content: List<ContentEntry>
  ) : ContentBlock2()

  class ColumnContent(
    override val content: List<ContentEntry>
  ) : ContentBlock2()

  class BoxContent(
    override val content: List<ContentEntry>
  ) : ContentBlock2()
}
