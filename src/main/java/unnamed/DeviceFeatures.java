/*
 * Answers device capability questions from PackageManager features, a sensor lookup, the screen
 * configuration and the build type. Each answer is kept in a static Boolean, where null means it
 * has not been computed yet. Nothing here resets a cache, so once a value is set, later calls
 * ignore the Context, Resources or PackageManager passed and return the first answer.
 * isLargeScreenOrFeatures combines most of the other checks and fills their caches as it goes;
 * featureI and featureL are filled only there. Overloads that take a Context fetch the
 * PackageManager or Resources and delegate.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.SensorManager;
import android.os.Build;

import com.google.android.apps.common.proguard.SideEffectFree;

import util.text.StringDecoder;

@KeepAnnotation
public final class DeviceFeatures {

	/**
	 * Stays null until isSmallScreen first runs with non-null Resources; every Boolean below
	 * follows the same null-means-unknown rule.
	 */
	@CacheAnnotation
	public static Boolean smallScreen;
	@CacheAnnotation
	public static Boolean largeScreen;
	@CacheAnnotation
	public static Boolean sensor36;
	@CacheAnnotation
	public static Boolean featureE;
	@CacheAnnotation
	public static Boolean featureF;
	@CacheAnnotation
	public static Boolean featureG;
	@CacheAnnotation
	public static Boolean featureH;
	@CacheAnnotation
	public static Boolean featureI;
	@CacheAnnotation
	public static Boolean featureK;
	@CacheAnnotation
	public static Boolean featureL;
	@CacheAnnotation
	public static Boolean featureM;
	@CacheAnnotation
	public static Boolean featureN;

	@CacheAnnotation
	public static Boolean phone;
	/**
	 * Holds the combined answer of isLargeScreenOrFeatures: true when the sensor check passes or
	 * when none of the other listed checks do.
	 */
	@CacheAnnotation
	public static Boolean noSpecialFeatures;

	@KeepAnnotation
	public static boolean isPhone(@NotNullable final Context context) {
		// Fetched on every call, even when the cached value is returned.
		final PackageManager packageManager = context.getPackageManager();

		if (phone == null) {
			phone = packageManager.hasSystemFeature(StringDecoder.decode("PVCAbr"));
		}

		return phone;
	}

	@KeepAnnotation
	public static boolean hasFeatureG(@NotNullable final Context context) {
		if (featureG == null) {
			final PackageManager packageManager = context.getPackageManager();
			// Both features must be present; the second lookup is skipped when the first is
			// absent.
			featureG = packageManager.hasSystemFeature(StringDecoder.decode("PVCAbW"))
					&& packageManager.hasSystemFeature(StringDecoder.decode("PVCAbQ"));
		}

		return featureG;
	}

	@SideEffectFree
	@TargetApi(20)
	public static boolean hasFeatureE(@NotNullable final PackageManager packageManager) {
		if (featureE == null) {
			// Uses the PackageManager from the first caller; later callers with another
			// PackageManager still get this value.
			featureE = packageManager.hasSystemFeature(StringDecoder.decode("PVCAb5"));
		}

		return featureE;
	}

	@TargetApi(21)
	public static boolean hasFeatureF(@NotNullable final Context context) {
		if (featureF == null) {
			final PackageManager packageManager = context.getPackageManager();
			featureF = packageManager.hasSystemFeature(StringDecoder.decode("PVCAb4"));
		}

		return featureF;
	}

	@KeepAnnotation
	public static boolean hasFeatureM(@NotNullable final Context context) {
		if (featureM == null) {
			// When BuildVersion.isRecent() is false, the feature lookup is skipped and false is
			// cached.
			featureM = BuildVersion.isRecent() && context.getPackageManager().hasSystemFeature(StringDecoder.decode("PVCAbD"));
		}

		return featureM;
	}

	@KeepAnnotation
	public static boolean hasFeatureN(@NotNullable final Context context) {
		final PackageManager packageManager = context.getPackageManager();

		if (featureN == null) {
			featureN = packageManager.hasSystemFeature(StringDecoder.decode("PVCAbK"));
		}

		return featureN;
	}

	@KeepAnnotation
	public static boolean hasFeatureK(@NotNullable final Context context) {
		final PackageManager packageManager = context.getPackageManager();

		if (featureK == null) {
			// Any one of three features makes this true, and the lookups stop at the first match.
			featureK = packageManager.hasSystemFeature(StringDecoder.decode("PVCAba"))
					|| packageManager.hasSystemFeature(StringDecoder.decode("PVCAbm"))
					|| packageManager.hasSystemFeature(StringDecoder.decode("PVCAbi"));
		}

		return featureK;
	}

	@TargetApi(21)
	@KeepAnnotation
	public static boolean hasFeatureFAvailable(@NotNullable final Context context) {
		// Same result as hasFeatureF, sharing its cache.
		return DeviceFeatures.hasFeatureF(context);
	}

	public static boolean hasFeatureH(@NotNullable final Context context) {
		if (featureH == null) {
			// Either of two features is enough; the second is looked up only when the first is
			// absent.
			featureH = context.getPackageManager().hasSystemFeature(StringDecoder.decode("PVCAbs")) || context.getPackageManager().hasSystemFeature(StringDecoder.decode("PVCAbo"));
		}

		return featureH;
	}

	@KeepAnnotation
	public static boolean hasSensor36(@NotNullable final Context context) {
		if (sensor36 == null) {
			// The service lookup can return null, so a missing manager yields false instead of
			// failing on the next line.
			final SensorManager sensorManager = (SensorManager) context.getSystemService(StringDecoder.decode("PVCAbL"));
			// Requires a recent build and a default sensor of type 36, the number passed as is to
			// getDefaultSensor.
			sensor36 = BuildVersion.isRecent() && sensorManager != null && sensorManager.getDefaultSensor(36) != null;
		}

		return sensor36;
	}

	@TargetApi(20)
	@SideEffectFree
	@KeepAnnotation
	public static boolean hasFeatureE(@NotNullable final Context context) {
		return hasFeatureE(context.getPackageManager());
	}

	public static boolean isSmallScreen(@NotNullable final Resources resources) {
		// Null resources give false and leave the cache untouched, so a later call can still fill
		// it.
		if (resources == null)
			return false;

		if (smallScreen == null) {
			final Configuration configuration = resources.getConfiguration();
			// True for size buckets up to LARGE with a smallest width of at least 600dp. For
			// example, LARGE with 600dp gives true, while LARGE with 480dp or XLARGE with 720dp
			// gives false.
			smallScreen = (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) <= Configuration.SCREENLAYOUT_SIZE_LARGE
					&& configuration.smallestScreenWidthDp >= 600;
		}

		return smallScreen;
	}

	@KeepAnnotation
	public static boolean isSmallScreen(@NotNullable final Context context) {
		return isSmallScreen(context.getResources());
	}

	@KeepAnnotation
	public static boolean isLargeScreen(@NotNullable final Resources resources) {
		if (resources == null)
			return false;

		if (largeScreen == null) {
			final Configuration configuration = resources.getConfiguration();
			// XLARGE screens qualify directly; otherwise the small-screen rule decides. For
			// example, LARGE with 600dp gives true through isSmallScreen.
			largeScreen = (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) > Configuration.SCREENLAYOUT_SIZE_LARGE
					|| isSmallScreen(resources);
		}

		return largeScreen;
	}

	@KeepAnnotation
	public static boolean isLargeScreen(@NotNullable final Context context) {
		return isLargeScreen(context.getResources());
	}

	@TargetApi(26)
	@KeepAnnotation
	public static boolean isApi26Feature(@NotNullable final Context context) {
		// Only fills the cached value; the result is not used here.
		hasFeatureE(context);
		// isRecent is checked only when feature F is present.
		return hasFeatureF(context) && BuildVersion.isRecent();
	}

	@KeepAnnotation
	public static boolean hasBuildType() {
		final int version = LibraryVersion.code;
		// The call is made on the decoded constant, so a null Build.TYPE yields false rather than
		// an exception.
		return StringDecoder.decode("PVCAbZ").equals(Build.TYPE);
	}

	@KeepAnnotation
	public static boolean isLargeScreenOrFeatures(@NotNullable final Context context) {
		if (noSpecialFeatures == null) {
			// Starts true; each branch below can only turn it false.
			boolean result = true;
			// With the sensor present, the result stays true without further checks.
			if (!hasSensor36(context)) {
				// Any of large screen, feature E or feature H makes the result false; the later
				// checks then never run, so their caches may stay empty.
				if (!isLargeScreen(context) && !hasFeatureE(context.getPackageManager()) && !hasFeatureH(context)) {
					if (featureI == null) {
						final PackageManager packageManager2 = context.getPackageManager();
						featureI = packageManager2.hasSystemFeature(StringDecoder.decode("PVCAbz"));
					}

					// Feature I, a phone or feature K also makes the result false.
					if (!featureI && !isPhone(context) && !hasFeatureK(context)) {
						if (featureL == null) {
							final PackageManager packageManager3 = context.getPackageManager();
							featureL = packageManager3.hasSystemFeature(StringDecoder.decode("PVCAbq"));
						}

						// Reached only when all earlier checks failed. Feature L, M or N makes the
						// result false; with none of them it stays true.
						if (featureL || hasFeatureM(context) || hasFeatureN(context)) {
							result = false;
						}
					} else {
						result = false;
					}
				} else {
					result = false;
				}
			}
			// Cached whichever path was taken, so the combined checks run only once unless the
			// field is reset.
			noSpecialFeatures = result;
		}

		return noSpecialFeatures;
	}

}
