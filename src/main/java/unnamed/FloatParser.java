/*
 * Parses a decimal float, with optional sign, fraction point and exponent, from part of a String
 * without allocating. It leaves position at the first character it did not use, so callers can
 * resume reading after the number. Digits build a long mantissa, and zeros after a nonzero digit
 * are held back in digitShift, so trailing zeros only move the decimal exponent. The fraction
 * point and exponent adjust digitShift, and one multiply by a power of ten from the two tables
 * scales the result. Malformed, overflowing or out-of-range input returns Float.NaN instead of
 * throwing.
 */
package unnamed;

public class FloatParser {
   /**
    * Index i holds 10^i for i from 0 to 38; 10^38 is the largest power of ten below float's
    * maximum.
    */
   public static final float[] POSITIVE_POWERS_OF_TEN = new float[]{
           1.0F,
           10.0F,
           100.0F,
           1000.0F,
           10000.0F,
           100000.0F,
           1.0E6F,
           1.0E7F,
           1.0E8F,
           1.0E9F,
           1.0E10F,
           1.0E11F,
           1.0E12F,
           1.0E13F,
           1.0E14F,
           1.0E15F,
           1.0E16F,
           1.0E17F,
           1.0E18F,
           1.0E19F,
           1.0E20F,
           1.0E21F,
           1.0E22F,
           1.0E23F,
           1.0E24F,
           1.0E25F,
           1.0E26F,
           1.0E27F,
           1.0E28F,
           1.0E29F,
           1.0E30F,
           1.0E31F,
           1.0E32F,
           1.0E33F,
           1.0E34F,
           1.0E35F,
           1.0E36F,
           1.0E37F,
           1.0E38F};
   /**
    * Index i holds the float nearest to 10^-i, for i from 0 to 38.
    */
   public static final float[] NEGATIVE_POWERS_OF_TEN = new float[]{
           1.0F,
           0.1F,
           0.01F,
           0.001F,
           1.0E-4F,
           1.0E-5F,
           1.0E-6F,
           1.0E-7F,
           1.0E-8F,
           1.0E-9F,
           1.0E-10F,
           1.0E-11F,
           1.0E-12F,
           1.0E-13F,
           1.0E-14F,
           1.0E-15F,
           1.0E-16F,
           1.0E-17F,
           1.0E-18F,
           1.0E-19F,
           1.0E-20F,
           1.0E-21F,
           1.0E-22F,
           1.0E-23F,
           1.0E-24F,
           1.0E-25F,
           1.0E-26F,
           1.0E-27F,
           1.0E-28F,
           1.0E-29F,
           1.0E-30F,
           1.0E-31F,
           1.0E-32F,
           1.0E-33F,
           1.0E-34F,
           1.0E-35F,
           1.0E-36F,
           1.0E-37F,
           1.0E-38F};
   /**
    * Index just past the last character used by the most recent parseFloat; it is also set on
    * failure.
    */
   public int position;

   public FloatParser() {
   }

   public int getPosition() {
      return this.position;
   }

   /**
    * length is an exclusive end index into s, not a count from offset. An empty range returns NaN
    * and leaves position at offset.
    */
   public float parseFloat(String s, int offset, int length) {
      this.position = offset;
      if (offset >= length) {
         return Float.NaN;
      }

      boolean negative = false;
      char c = s.charAt(offset);
      if (c == '+') {
         ++this.position;
      } else if (c == '-') {
         negative = true;
         ++this.position;
      }

      int startPos = this.position;
      long value = 0L;
      int digitCount = 0;
      // Number of decimal places to shift the mantissa; a positive value multiplies by ten per
      // place.
      int digitShift = 0;
      int leadingZeros = 0;
      boolean decimalSeen = false;
      int decimalLoc = 0;

      while (this.position < length) {
         c = s.charAt(this.position);
         if (c == '0') {
            // Zeros before the first nonzero digit never enter the mantissa. Later zeros wait in
            // digitShift, so "1200" stores 12 with digitShift 2 unless another nonzero digit
            // follows.
            if (digitCount == 0) {
               leadingZeros++;
            } else {
               digitShift++;
            }
         } else if (c >= '1' && c <= '9') {
            // pending zeros become part of the mantissa
            digitCount += digitShift;
            while (digitShift > 0) {
               // 922337203685477580 is Long.MAX_VALUE / 10, so any value not above it can be
               // multiplied by ten without overflow.
               if (value > 922337203685477580L) {
                  return Float.NaN;
               }

               value *= 10L;
               digitShift--;
            }

            if (value > 922337203685477580L) {
               return Float.NaN;
            }

            value = value * 10L + (c - 48);
            digitCount++;
            // This catches the overflow the guard lets through: a mantissa at the limit, times
            // ten, plus a digit above 7 wraps negative.
            if (value < 0L) {
               return Float.NaN;
            }
         } else {
            if (c != '.' || decimalSeen) {
               break;
            }

            // The offset is counted from startPos, so it equals the number of digit characters,
            // leading zeros included, before the point.
            decimalLoc = this.position - startPos;
            decimalSeen = true;
         }

         ++this.position;
      }

      if (decimalSeen && this.position == decimalLoc + 1) {
         return Float.NaN;
      }

      // With only zeros the result is zero, and digitCount becomes 1 so the range check below
      // still passes. With no digits at all, parsing fails.
      if (digitCount == 0) {
         if (leadingZeros == 0) {
            return Float.NaN;
         }

         digitCount = 1;
      }

      if (decimalSeen) {
         // This replaces any held-back zeros. "12.34" has decimalLoc 2 and digitCount 4, so
         // digitShift is -2 and 1234 becomes 12.34. "0.05" has decimalLoc 1, 2 leading zeros and
         // digitCount 1, which also gives -2.
         digitShift = decimalLoc - leadingZeros - digitCount;
      }

      if (this.position < length) {
         c = s.charAt(this.position);
         if (c == 'E' || c == 'e') {
            ++this.position;
            // An 'e' as the last character is an error.
            if (this.position == length) {
               return Float.NaN;
            }

            boolean negativeShift = false;
            boolean hasExponent = true;
            c = s.charAt(this.position);
            switch (c) {
               case '+':
                  this.position++;
                  break;
               case '-':
                  negativeShift = true;
                  this.position++;
                  break;
               case '0':
               case '1':
               case '2':
               case '3':
               case '4':
               case '5':
               case '6':
               case '7':
               case '8':
               case '9':
                  break;
               default:
                  // no exponent digits follow, the 'E' is left unread
                  --this.position;
                  hasExponent = false;
                  break;
            }

            if (hasExponent) {
               int exponentStart = this.position;
               int parsedShift = 0;

               while (this.position < length) {
                  c = s.charAt(this.position);
                  if (c < '0' || c > '9') {
                     break;
                  }

                  if (parsedShift > 922337203685477580L) {
                     return Float.NaN;
                  }

                  parsedShift = parsedShift * 10 + (c - 48);
                  ++this.position;
               }

               // A sign with no digits after it, as in "1e+", fails.
               if (this.position == exponentStart) {
                  return Float.NaN;
               }

               if (negativeShift) {
                  digitShift -= parsedShift;
               } else {
                  digitShift += parsedShift;
               }
            }
         }
      }

      // Position of the decimal point relative to the first stored digit. The bounds roughly
      // follow float's range, from near 1.4e-45 to near 3.4e38, so values far outside it return
      // NaN instead of infinity or zero.
      int exponent = digitCount + digitShift;
      if (exponent <= 39 && exponent >= -44) {
         // The cast rounds mantissas wider than float's 24-bit significand before scaling.
         float result = (float)value;
         if (value != 0L) {
            // exponent <= 39 and digitCount >= 1 keep a positive digitShift at 38 or below, inside
            // the table.
            if (digitShift > 0) {
               result *= POSITIVE_POWERS_OF_TEN[digitShift];
            } else if (digitShift < 0) {
               // The table stops at 10^-38, so a deeper shift first multiplies by 1e-20 in double.
               // A shift of -40 therefore becomes one 1e-20 step and then a lookup at index 20.
               if (digitShift < -38) {
                  result = (float)(result * 1e-20);
                  digitShift += 20;
               }

               result *= NEGATIVE_POWERS_OF_TEN[-digitShift];
            }
         }

         // The sign goes on last, so all scaling works on magnitudes; "-0" gives -0.0f.
         return negative ? -result : result;
      }

      return Float.NaN;
   }

   public FloatParser(int unused) {
   }
}
