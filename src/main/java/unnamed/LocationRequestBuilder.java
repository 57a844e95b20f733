/*
 * Builds a zzb with a required interval in milliseconds. Long.MIN_VALUE marks the interval as
 * unset, so build fails its state check unless setIntervalMillis was called first. Negative
 * intervals are rejected when set.
 */
package unnamed;

import com.google.android.gms.location.zzb;

import strings.decoder.StringDecoder;

@ApiMarker
public final class LocationRequestBuilder {
   public long intervalMillis;

   public LocationRequestBuilder() {
      this.intervalMillis = Long.MIN_VALUE;
   }

   public final LocationRequestBuilder setIntervalMillis(long millis) {
      Checks.checkArgument(millis >= 0L, StringDecoder.decode("PVCPds"));
      this.intervalMillis = millis;
      return this;
   }

   public final zzb build() {
      Checks.checkState(this.intervalMillis != Long.MIN_VALUE, StringDecoder.decode("PVCPdo"));
      // Only the interval varies; every other constructor argument is fixed.
      return new zzb(this.intervalMillis, true, null, null, null, false, null, 0L, null);
   }
}
