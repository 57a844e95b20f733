package unnamed

import androidx.compose.ui.text.TextRange

/**
 * Maps range to where it sits once deleted's text is removed. Example: range 5..10 with 2..4
 * deleted becomes 3..8; with 3..7 deleted it becomes 3..6.
 */
fun adjustForDeletion(range: TextRange, deleted: TextRange): TextRange {
  var start = range.start
  var end = range.end

  // A deletion starting at or after the range end leaves both ends unchanged.
  if (deleted.intersects(range)) {
    when {
      //deleted contains range
      deleted.contains(range) -> {
        // the range if within the deletion range is set to the start of the deletion range
        start = deleted.start
        end = start
      }
      //range contains deleted
      range.contains(deleted) -> {
        // the deleted range removes from end of range.
        end -= deleted.length
      }
      //deleted overlaps range end
      !deleted.contains(start) -> {
        // the range now ends where the deletion starts
        end = deleted.start
      }
      //deleted overlaps range start
      else -> {
        // the range now starts where the deletion started
        start = deleted.start
        // the deletion removes the necessary offset length from the end
        end -= deleted.length
      }
    }
  } else if (end > deleted.start) {
    // deleted occurs before the range: shift the whole range back
    start -= deleted.length
    end -= deleted.length
  }
  return TextRange(start, end)
}
