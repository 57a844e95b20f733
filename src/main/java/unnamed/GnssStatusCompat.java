package unnamed;

import android.annotation.SuppressLint;
import android.location.GnssStatus;
import android.location.GpsStatus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Represents the current status of a GNSS engine. */
public abstract class GnssStatusCompat {

	/** Used in {@link #getConstellationType}. */
	@SuppressLint("InlinedApi")
	public static final int CONSTELLATION_UNKNOWN = GnssStatus.CONSTELLATION_UNKNOWN;
	/** Used in {@link #getConstellationType}. */
	@SuppressLint("InlinedApi")
	public static final int CONSTELLATION_GPS = GnssStatus.CONSTELLATION_GPS;
	/** Used in {@link #getConstellationType}. */
	@SuppressLint("InlinedApi")
	public static final int CONSTELLATION_SBAS = GnssStatus.CONSTELLATION_SBAS;
	/** Used in {@link #getConstellationType}. */
	@SuppressLint("InlinedApi")
	public static final int CONSTELLATION_GLONASS = GnssStatus.CONSTELLATION_GLONASS;
	/** Used in {@link #getConstellationType}. */
	@SuppressLint("InlinedApi")
	public static final int CONSTELLATION_QZSS = GnssStatus.CONSTELLATION_QZSS;
	/** Used in {@link #getConstellationType}. */
	@SuppressLint("InlinedApi")
	public static final int CONSTELLATION_BEIDOU = GnssStatus.CONSTELLATION_BEIDOU;
	/** Used in {@link #getConstellationType}. */
	@SuppressLint("InlinedApi")
	public static final int CONSTELLATION_GALILEO = GnssStatus.CONSTELLATION_GALILEO;
	/** Used in {@link #getConstellationType}. */
	@SuppressLint("InlinedApi")
	public static final int CONSTELLATION_IRNSS = GnssStatus.CONSTELLATION_IRNSS;

	/**
	 * Returns the number of satellites in the satellite list.
	 */
	@IntRange(from = 0)
	public abstract int getSatelliteCount();

	/**
	 * Retrieves the satellite id at a given index.
	 */
	@IntRange(from = 1, to = 200)
	public abstract int getSvid(@IntRange(from = 0) int satelliteIndex);

	/** Retrieves the constellation type of the satellite at a given index. */
	public abstract int getConstellationType(@IntRange(from = 0) int satelliteIndex);

	/**
	 * Retrieves the elevation of the satellite at a given index, in degrees.
	 */
	@FloatRange(from = -90, to = 90)
	public abstract float getElevationDegrees(@IntRange(from = 0) int satelliteIndex);

	/**
	 * Retrieves the azimuth of the satellite at a given index, in degrees.
	 */
	@FloatRange(from = 0, to = 360)
	public abstract float getAzimuthDegrees(@IntRange(from = 0) int satelliteIndex);

	/**
	 * Returns the signal strength of the satellite at the specified index.
	 */
	@FloatRange(from = 0, to = 63)
	public abstract float getCn0DbHz(@IntRange(from = 0) int satelliteIndex);

	/**
	 * Retrieves the carrier frequency of the signal tracked for the satellite at a
	 * given index.
	 */
	@FloatRange(from = 0)
	public abstract float getCarrierFrequencyHz(@IntRange(from = 0) int satelliteIndex);

	/**
	 * Retrieves the baseband carrier-to-noise density of the signal tracked for the
	 * satellite at a given index, in dB-Hz.
	 */
	@FloatRange(from = 0, to = 63)
	public abstract float getBasebandCn0DbHz(@IntRange(from = 0) int satelliteIndex);

	/**
	 * Returns <code>true</code> if the satellite at the given index was used in the
	 * calculation of the most recent position fix. <code>false</code> otherwise.
	 */
	public abstract boolean usedInFix(@IntRange(from = 0) int satelliteIndex);

	/** Returns true if an almanac exists for the satellite at the given index. */
	public abstract boolean hasAlmanacData(@IntRange(from = 0) int satelliteIndex);

	/**
	 * Returns true if ephemeris data exists for the satellite at the given index.
	 */
	public abstract boolean hasEphemerisData(@IntRange(from = 0) int satelliteIndex);

	/**
	 * Returns <code>true</code> if the carrier frequency has been measured, <code>
	 *   false</code> otherwise.
	 */
	public abstract boolean hasCarrierFrequency(@IntRange(from = 0) int satelliteIndex);

	/**
	 * Returns <code>true</code> if the baseband carrier-to-noise density has been
	 * measured, <code>false</code> otherwise.
	 */
	public abstract boolean hasBasebandCn0(@IntRange(from = 0) int satelliteIndex);

	/**
	 * Constants suitable for use in {@link #getConstellationType}.
	 */
	@VisibilityScope(VisibilityScope.ScopeLevel.LIBRARY_GROUP)
	@Retention(RetentionPolicy.SOURCE)
	public @interface ConstellationType
	{
	}

	/**
	 * wrap returns a subclass for each platform status type. Per-satellite getters take an index
	 * from 0 to getSatelliteCount() - 1. Check hasCarrierFrequency and hasBasebandCn0 before
	 * reading those values. The CONSTELLATION_ constants are compile-time copies of GnssStatus
	 * fields, inlined into callers, so reading them makes no runtime reference to GnssStatus. That
	 * is what the InlinedApi suppression covers. ConstellationType has source retention, so it
	 * only guides lint and is absent at runtime. Callback methods have empty bodies, so a subclass
	 * overrides only the events it needs.
	 */
	public GnssStatusCompat() {
	}

	/**
	 * Takes an int it never reads, and builds the same state as the no-argument constructor.
	 */
	public GnssStatusCompat(int i) {
	}

	/** Used to receive updates on the status of satellites. */
	public static abstract class Callback {

		/** Called periodically to report the current satellite status. */
		public void onSatelliteStatusChanged(GnssStatusCompat status) {
		}

		/**
		 * Called when the GNSS system has received its first fix since starting.
		 */
		public void onFirstFix(@IntRange(from = 0) int ttffMillis) {
		}

		/** Called when the GNSS system has started. */
		public void onStarted() {
		}

		/** Called when the GNSS system has stopped. */
		public void onStopped() {
		}
	}

	/** Wraps the given {@link GnssStatus} object. */
	@RequiresApi(24)
	public static GnssStatusCompat wrap(GnssStatus gnssStatus) {
		// GnssStatus exists only from API 24, as RequiresApi marks. Below that level, callers must
		// use the GpsStatus overload.
		return new GnssStatusWrapper(gnssStatus);
	}

	/**
	 * Wraps the given {@link GpsStatus} object.
	 */
	@SuppressLint("ReferencesDeprecated")
	public static GnssStatusCompat wrap(GpsStatus gpsStatus) {
		// GpsStatus is the deprecated platform type. The lint suppression covers referencing it
		// here.
		return new GpsStatusWrapper(gpsStatus);
	}

}
