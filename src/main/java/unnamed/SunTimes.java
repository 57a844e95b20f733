/*
 * Computes sunrise and sunset times around a given instant for a latitude and longitude, and
 * stores them with a day or night flag in fields of a shared instance. computeTimes counts days
 * from J2000_EPOCH_MILLIS, derives meanAnomaly and the terms built from it, the solar noon for the
 * location, and the hour angle at a fixed solar altitude. The results go into sunriseMillis,
 * sunsetMillis and sunState, so those fields only hold meaningful values after a call.
 */
package unnamed;

public class SunTimes {
    public static final int STATE_PRESENT = 0;
    public static final int STATE_ABSENT = 1;
    public static final float DEGREES_TO_RADIANS = 0.017453292f;
    public static final float JULIAN_OFFSET = 0.0009f;
    public static final float TWILIGHT_ANGLE = -0.10471976f;
    public static final float CENTER_COEFFICIENT = 0.0334196f;
    public static final float PERIHELION_TERM = 0.000349066f;
    public static final float SMALL_CORRECTION = 5.236e-06f;
    public static final float OBLIQUITY = 0.4092797f;
    public static final long J2000_EPOCH_MILLIS = 946728000000L;
    public static SunTimes instance;

    public int sunState;
    public long sunriseMillis;
    public long sunsetMillis;

    public SunTimes() {}

    public SunTimes(int i) {}

    /**
     * Creates the shared instance on first use; every caller then reads and overwrites the same
     * three result fields.
     */
    public static SunTimes getInstance() {
        if (instance == null) {
            instance = new SunTimes(0);
        }
        return instance;
    }

    public void computeTimes(long millis, double locationLat, double locationLng) {
        // 8.64E7 is milliseconds per day, so an instant exactly one day after J2000_EPOCH_MILLIS
        // gives 1.0.
        float j2000DateAsDays = (millis - J2000_EPOCH_MILLIS) / 8.64E7f;
        float meanAnomaly = 0.01720197f * j2000DateAsDays + 6.24006f;
        double meanDistAnomaly = meanAnomaly;
        double center = SunMath.term(2.0f * meanAnomaly, 0.00034906598739326d, SunMath.term(meanDistAnomaly, 0.03341960161924362d, meanDistAnomaly));
        double offsetMeanDistAnomaly = Math.sin(meanAnomaly * 3.0f) * 5.236000106378924e-06d + center + 1.796593063d + 3.141592653589793d;
        // Longitude becomes a fraction of a day with its sign flipped: -90 gives 0.25 and 90 gives
        // -0.25.
        double lngOffsetDays = -locationLng / 360.0d;
        // Math.round snaps to the nearest whole day count after removing JULIAN_OFFSET and the
        // longitude fraction, so the noon found is the one in the cycle nearest millis.
        double approxSolarNoon = SunMath.term(meanDistAnomaly, 0.0053d, Math.round(j2000DateAsDays - JULIAN_OFFSET - lngOffsetDays) + JULIAN_OFFSET + lngOffsetDays);
        double nsa = Math.sin(2.0d * offsetMeanDistAnomaly) * -0.0069d + approxSolarNoon;
        double asin = Math.asin(Math.sin(0.4092797040939331d) * Math.sin(offsetMeanDistAnomaly));
        double radianLat = 0.01745329238474369d * locationLat;
        // Cosine of the hour angle at which the sun stands at -0.10471975803375244 radians, the
        // TWILIGHT_ANGLE value, at this latitude; outside the range -1 to 1 no such crossing
        // exists.
        double angleOfSunriseSunsetRadians = (Math.sin(-0.10471975803375244d) - Math.sin(asin) * Math.sin(radianLat)) / (Math.cos(asin) * Math.cos(radianLat));
        // At 1 or above, the state is STATE_ABSENT (1); at -1 or below, STATE_PRESENT (0); in both
        // cases both times are -1.
        if (angleOfSunriseSunsetRadians >= 1.0d) {
            this.sunState = 1;
            this.sunriseMillis = -1L;
            this.sunsetMillis = -1L;
        } else if (angleOfSunriseSunsetRadians <= -1.0d) {
            this.sunState = 0;
            this.sunriseMillis = -1L;
            this.sunsetMillis = -1L;
        } else {
            // The hour angle as a fraction of a day: a cosine of 0 gives acos = pi/2, which is
            // 0.25 days, so sunrise falls 21,600,000 ms before noon and sunset the same amount
            // after it.
            float angleOfSunriseSunsetDays = ((float) (Math.acos(angleOfSunriseSunsetRadians) / 6.283185307179586d));
            // sunriseMillis takes noon minus the offset and sunsetMillis noon plus, so
            // STATE_PRESENT means millis is between them.
            this.sunriseMillis = 946728000000L + Math.round((nsa - angleOfSunriseSunsetDays) * 8.64E7d);
            long round = 946728000000L + Math.round((nsa + angleOfSunriseSunsetDays) * 8.64E7d);
            this.sunsetMillis = round;
            // Both comparisons are strict, so millis equal to sunrise or to sunset gives
            // STATE_ABSENT.
            if (this.sunriseMillis < millis && round > millis) {
                this.sunState = 0;
            } else {
                this.sunState = 1;
            }
        }
    }
}
