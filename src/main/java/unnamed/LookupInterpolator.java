/*
 * Maps an input to a curve of evenly spaced samples by linear interpolation between neighbours;
 * inputs at or past 0 or 1 return 0 or 1 themselves, not table values.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {
   public final float[] values;
   public final float step;

   public LookupInterpolator(float[] values) {
      this.values = values;
      // Needs at least two values; 5 values give a step of 0.25.
      this.step = 1.0F / (float)(values.length - 1);
   }

   // Linear interpolation between evenly spaced sample values.
   @Override
   public float getInterpolation(float input) {
      if (input >= 1.0F) {
         input = 1.0F;
      } else if (input <= 0.0F) {
         input = 0.0F;
      } else {
         int scaled = (int)((float)(this.values.length - 1) * input);
         int lastStart = this.values.length + -2;
         // The cap at length minus 2 keeps index + 1 in range. With 5 values and an input of 0.6,
         // (int)(4 * 0.6) = 2, so values[2] and values[3] are blended.
         int index = Math.min(scaled, lastStart);
         float step = this.step;
         float fraction = StepMath.localFraction(index, step, input, step);
         float[] values = this.values;
         float start = values[index];
         float end = values[index + 1];
         input = LerpMath.lerp(end, start, fraction, start);
      }

      return input;
   }
}
