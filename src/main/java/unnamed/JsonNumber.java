/*
 * Represents a JSON number as a float, given directly or parsed lazily from source characters on
 * first read. A NaN value means not yet parsed, so floatValue and intValue parse the content and
 * cache the result. Formatting, equals and hashCode all read the value through floatValue.
 */
package unnamed;

import strings.decoder.StringDecoder;

public class JsonNumber extends JsonValue {
   public float value;

   public JsonNumber(float value) {
      super(null);
      this.value = value;
   }

   public JsonNumber(char[] expression) {
      super(expression);
      // Setting NaN here defers parsing of the content until floatValue or intValue is first
      // called.
      this.value = Float.NaN;
   }

   public static JsonValue parseLazy(char[] start) {
      return new JsonNumber(start);
   }

   @Override
   public String toFormattedString(int indentFactor, int indentation) {
      StringBuilder output = new StringBuilder();
      this.addIndent(output, indentFactor);
      float floatValue = this.floatValue();
      int intValue = (int)floatValue;
      // Whole values print as ints, so 3.0 prints as 3 and 2.5 as 2.5. Values beyond int range
      // clamp in the cast, fail this test and print as floats.
      if ((float)intValue == floatValue) {
         output.append(intValue);
      } else {
         output.append(floatValue);
      }

      return output.toString();
   }

   @Override
   public String toJsonString() {
      float floatValue = this.floatValue();
      int intValue = (int)floatValue;
      // The decoded text is placed before the number in the output.
      String decoded = StringDecoder.decode("PVCuIm");
      if ((float)intValue == floatValue) {
         return StringConcat.concat(decoded, intValue);
      }
      return new StringBuilder(decoded).append(floatValue).toString();
   }

   public boolean isInteger() {
      float floatValue = this.floatValue();
      int intValue = (int)floatValue;
      return (float)intValue == floatValue;
   }

   public void setValue(float value) {
      this.value = value;
   }

   @Override
   public boolean equals(Object that) {
      if (this == that) {
         return true;
      } else if (!(that instanceof JsonNumber)) {
         return false;
      } else {
         float thisValue = this.floatValue();
         float thatValue = ((JsonNumber)that).floatValue();
         // NaN never equals itself under ==, so two NaN numbers are treated as equal here.
         if (Float.isNaN(thisValue) && Float.isNaN(thatValue)) {
            return true;
         } else {
            return thisValue == thatValue;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = 1;
      float floatValue = this.floatValue();
      // 0.0 and -0.0 are equal under == but have different bits, so zero maps to 0 to keep
      // hashCode in line with equals.
      result = 31 * result + (floatValue != 0.0F ? Float.floatToIntBits(floatValue) : 0);
      return result;
   }

   @Override
   public float floatValue() {
      // If there is no content, or the text itself parses to NaN, value stays NaN and later calls
      // parse again.
      if (Float.isNaN(this.value) && this.hasContent()) {
         this.value = Float.parseFloat(this.content());
      }

      return this.value;
   }

   @Override
   public int intValue() {
      if (Float.isNaN(this.value) && this.hasContent()) {
         // The text is parsed as a float so that values such as "2.5" are truncated on return.
         this.value = Float.parseFloat(this.content());
      }

      // The cast truncates toward zero, and a NaN value gives 0.
      return (int)this.value;
   }
}
