/*
 * Finds single-character separators for a splitting iterator. separatorStart scans from the given
 * index for the first character accepted by the strategy's charMatcher and returns -1 when none is
 * found. separatorEnd adds one, so each separator is exactly one character wide.
 */
package unnamed;

import crypto.strings.StringDecoder;

public final class MatcherIndexFinder extends SplitIterator {
   public final SplitStrategy matcher;

   public MatcherIndexFinder(SplitStrategy matcher, TextSplitter limit, CharSequence startAt) {
      super(limit, startAt);
      this.matcher = matcher;
   }

   @Override
   public final int separatorStart(int index) {
      CharSequence sequence = this.input;
      int length = sequence.length();
      // The start index is validated against the input length before scanning.
      Checks.checkPositionIndex(index, length, StringDecoder.decode("PVCxpV"));
      for (; index < length; index++) {
         SplitStrategy strategy = this.matcher;
         char charAt = sequence.charAt(index);
         if (strategy.charMatcher.matches(charAt)) {
            return index;
         }
      }
      return -1;
   }

   @Override
   public final int separatorEnd(int position) {
      return position + 1;
   }
}
