/*
 * Decides, per decode, whether BitmapFactory options may use the HARDWARE bitmap config, through a
 * lazily created shared instance. canUseHardware runs a chain of checks. applyHardwareConfig sets
 * the HARDWARE config and clears inMutable only when every check passes. The file-count check
 * scans a fixed directory only on every 50th call and caches the result between scans. The file
 * limit drops from 20000 to 500 on listed API 28 models. A separate atomic flag, set by
 * enableHardware and disableHardware, feeds isHardwareEnabled.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import obfuscation.strings.StringDecoder;

public final class HardwareBitmapGate {
    public static final String TAG = StringDecoder.decode("PVC9VO");
    public static final int DEFAULT_MAX_FILES = 20000;
    public static final int SDK28_MAX_FILES = 500;
    public static final int CHECK_PERIOD = 50;
    @Deprecated
    public static final int UNSET_LIMIT = -1;

    public static final boolean isBeforeApi29;
    @SdkAtLeast(api = 28)
    public static final boolean isApi28;

    public final AtomicBoolean hardwareDisabled;
    public final int maxFileCount;
    /**
     * Volatile so the double-checked getInstance publishes a fully built instance.
     */
    public static volatile HardwareBitmapGate instance;

    @LockedBy("this")
    public int checkCounter;
    @LockedBy("this")
    public boolean allowHardware;
    public static final File cacheDirectory;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        isBeforeApi29 = sdkInt < 29;
        isApi28 = sdkInt >= 28;
        cacheDirectory = new File(StringDecoder.decode("PVC9VB"));
    }

    /**
     * Starts with hardware allowed, the atomic flag cleared and the 20000-file limit.
     */
    @ForTesting
    public HardwareBitmapGate() {
        this.allowHardware = true;
        this.hardwareDisabled = new AtomicBoolean(false);
        this.maxFileCount = DEFAULT_MAX_FILES;
    }

    public static HardwareBitmapGate getInstance() {
        if (instance == null) {
            synchronized (HardwareBitmapGate.class) {
                // Checked again under the class lock so that two racing first calls create only
                // one instance.
                if (instance == null) {
                    instance = new HardwareBitmapGate();
                }
            }
        }
        return instance;
    }

    public static boolean isProblemDevice() {
        // Only API 28 devices can match the list; every other level returns false before any model
        // check.
        if (Build.VERSION.SDK_INT != 28) {
            return false;
        }
        String[] problemDevices = new String[]{
            StringDecoder.decode("PVC9VT"),
            StringDecoder.decode("PVC9VR"),
            StringDecoder.decode("PVC9V8"),
            StringDecoder.decode("PVC9Ve"),
            StringDecoder.decode("PVC9Vn"),
            StringDecoder.decode("PVC9VS"),
            StringDecoder.decode("PVC9VE"),
            StringDecoder.decode("PVC9Vd"),
            StringDecoder.decode("PVC9V2"),
            StringDecoder.decode("PVC9Vf"),
            StringDecoder.decode("PVC9V9"),
            StringDecoder.decode("PVC9Vx"),
            StringDecoder.decode("PVC9Vk"),
            StringDecoder.decode("PVC9VH")
        };
        for (String prefix : Arrays.asList(problemDevices)) {
            // Matching is by prefix, so any model name that starts with a listed string counts.
            if (Build.MODEL.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only below API 29, and only while disableHardware hasn't set the flag.
     */
    public final boolean isHardwareEnabled() {
        return isBeforeApi29 && !this.hardwareDisabled.get();
    }

    public void enableHardware() {
        BitmapSizes.checkCaller();
        this.hardwareDisabled.set(false);
    }

    public final int getMaxFileCount() {
        // Evaluated on every scan, so the model prefix checks rerun each time.
        return isProblemDevice() ? SDK28_MAX_FILES : this.maxFileCount;
    }

    /**
     * Synchronized because the counter and the cached result are read and updated together.
     */
    public final synchronized boolean checkFileCount() {
        // The counter starts at 0, so the first scan happens on the 50th call. Until then
        // allowHardware keeps its initial true.
        if (++this.checkCounter >= CHECK_PERIOD) {
            this.checkCounter = 0;
            int files = cacheDirectory.list().length;
            // Example on a listed device: 499 files allows hardware and 500 does not.
            this.allowHardware = files < this.getMaxFileCount();
            if (!this.allowHardware && android.util.Log.isLoggable("Downsampler", 5)) {}
        }
        return this.allowHardware;
    }

    public boolean canUseHardware(int width, int height, boolean isHardwareConfigSafe, boolean isExifOrientationRequired) {
        String tag = StringDecoder.decode("PVC9Vu");
        // Checks run in a fixed order and the first one that fails returns false. The file-count
        // check runs last, so only calls that pass every other check advance its counter.
        if (!isHardwareConfigSafe) {
            if (android.util.Log.isLoggable(tag, 2)) {
            }
            return false;
        }
        // isApi28 holds for SDK_INT 28 and above.
        if (!isApi28) {
            if (android.util.Log.isLoggable(tag, 2)) {
            }
            return false;
        }
        if (this.isHardwareEnabled()) {
            if (android.util.Log.isLoggable(tag, 2)) {
            }
            return false;
        }
        if (isExifOrientationRequired) {
            if (android.util.Log.isLoggable(tag, 2)) {
            }
            return false;
        }
        // Zero sizes pass; only a negative width or height is refused.
        if (width < 0 || height < 0) {
            if (android.util.Log.isLoggable(tag, 2)) {
            }
            return false;
        }
        if (!this.checkFileCount()) {
            if (android.util.Log.isLoggable(tag, 2)) {
            }
            return false;
        }
        return true;
    }

    @TargetApi(26)
    public boolean applyHardwareConfig(int width, int height, BitmapFactory.Options options, boolean isHardwareConfigSafe, boolean isExifOrientationRequired) {
        // When the checks fail, the options are left untouched.
        boolean canUseHardware = this.canUseHardware(width, height, isHardwareConfigSafe, isExifOrientationRequired);
        if (canUseHardware) {
            options.inPreferredConfig = Bitmap.Config.HARDWARE;
            // Hardware bitmaps can't be mutable, so inMutable is cleared along with the config.
            options.inMutable = false;
        }
        return canUseHardware;
    }

    public void disableHardware() {
        BitmapSizes.checkCaller();
        this.hardwareDisabled.set(true);
    }
}
