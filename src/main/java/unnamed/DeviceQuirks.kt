/*
 * Decides once, at load time, whether the running Android release and the device's build
 * identifiers match a fixed set that needs a hardware workaround. It then combines that flag with
 * the SDK level to choose a HardwarePolicy. The identifiers are held as encoded strings and passed
 * through StringDecoder. selectHardwarePolicy reads the cached flag on every call. Only Android
 * 8.0 and 8.1 devices can ever set the flag.
 */
package unnamed

import android.os.Build
import crypto.text.StringDecoder

/**
 * Evaluated once, when this file's class is initialized, because Build fields cannot change within
 * a process. Every decode below runs at that moment, and only for the branch that matches the
 * running SDK level.
 */
private val requiresWorkaround: Boolean = when (Build.VERSION.SDK_INT) {
    Build.VERSION_CODES.O -> {
        val model = Build.MODEL
        // Build.MODEL and Build.DEVICE are platform strings, so null is handled explicitly and
        // counts as no match. The model test first strips one decoded prefix if it is present. A
        // model therefore matches with or without that prefix, as long as the remainder starts
        // with the second decoded string.
        if (model == null) {
            false
        } else if (model.removePrefix(StringDecoder.decode("PVCENm")).startsWith(StringDecoder.decode("PVCENi"))) {
            true
        } else {
            val device = Build.DEVICE
            // On 8.0 a device qualifies either by model or by device name. This list is consulted
            // only when the model test fails. Membership uses equals, so names must match exactly,
            // including case.
            device != null && device in arrayOf(
                StringDecoder.decode("PVCEN4"),
                StringDecoder.decode("PVCENs"),
                StringDecoder.decode("PVCENo"),
                StringDecoder.decode("PVCEN5"),
                StringDecoder.decode("PVCENc"),
                StringDecoder.decode("PVCENt"),
                StringDecoder.decode("PVCENj"),
                StringDecoder.decode("PVCEN7"),
                StringDecoder.decode("PVCENv"),
                StringDecoder.decode("PVCENC"),
                StringDecoder.decode("PVCENh"),
                StringDecoder.decode("PVCEpF"),
                StringDecoder.decode("PVCEpV"),
                StringDecoder.decode("PVCEpP"),
                StringDecoder.decode("PVCEpY"),
                StringDecoder.decode("PVCEpA"),
                StringDecoder.decode("PVCEpO"),
                StringDecoder.decode("PVCEpB"),
                StringDecoder.decode("PVCEpk"),
                StringDecoder.decode("PVCEpH"),
                StringDecoder.decode("PVCEpT"),
                StringDecoder.decode("PVCEpR"),
                StringDecoder.decode("PVCEp8"),
                StringDecoder.decode("PVCEpe"),
                StringDecoder.decode("PVCEpn"),
                StringDecoder.decode("PVCEpS"),
                StringDecoder.decode("PVCEpE"),
                StringDecoder.decode("PVCEpd"),
                StringDecoder.decode("PVCEp2"),
                StringDecoder.decode("PVCEpf"),
                StringDecoder.decode("PVCEp9"),
                StringDecoder.decode("PVCEpx"),
                StringDecoder.decode("PVCEpu"),
                StringDecoder.decode("PVCEpI"),
                StringDecoder.decode("PVCEp3"),
                StringDecoder.decode("PVCENZ"),
                StringDecoder.decode("PVCENK")
            )
        }
    }
    // Android 8.1 checks the device name alone against its own list. The model is not consulted
    // here.
    Build.VERSION_CODES.O_MR1 -> {
        val device = Build.DEVICE
        device != null && device in arrayOf(
            StringDecoder.decode("PVCEyt"),
            StringDecoder.decode("PVCEyj"),
            StringDecoder.decode("PVCEy7"),
            StringDecoder.decode("PVCEyv"),
            StringDecoder.decode("PVCEyC"),
            StringDecoder.decode("PVCEyh"),
            StringDecoder.decode("PVCENF"),
            StringDecoder.decode("PVCENV"),
            StringDecoder.decode("PVCENP"),
            StringDecoder.decode("PVCENY"),
            StringDecoder.decode("PVCENA"),
            StringDecoder.decode("PVCENO"),
            StringDecoder.decode("PVCENB"),
            StringDecoder.decode("PVCENk"),
            StringDecoder.decode("PVCENH"),
            StringDecoder.decode("PVCENT"),
            StringDecoder.decode("PVCENR"),
            StringDecoder.decode("PVCEN8"),
            StringDecoder.decode("PVCENe"),
            StringDecoder.decode("PVCENn"),
            StringDecoder.decode("PVCENS"),
            StringDecoder.decode("PVCENE"),
            StringDecoder.decode("PVCENd"),
            StringDecoder.decode("PVCEN2"),
            StringDecoder.decode("PVCENf"),
            StringDecoder.decode("PVCEN9"),
            StringDecoder.decode("PVCENx"),
            StringDecoder.decode("PVCENu"),
            StringDecoder.decode("PVCENI"),
            StringDecoder.decode("PVCEN3"),
            StringDecoder.decode("PVCEN1"),
            StringDecoder.decode("PVCENU"),
            StringDecoder.decode("PVCENM"),
            StringDecoder.decode("PVCENw"),
            StringDecoder.decode("PVCENb"),
            StringDecoder.decode("PVCENX"),
            StringDecoder.decode("PVCENJ"),
            StringDecoder.decode("PVCENg"),
            StringDecoder.decode("PVCENl"),
            StringDecoder.decode("PVCENG"),
            StringDecoder.decode("PVCENy"),
            StringDecoder.decode("PVCENN"),
            StringDecoder.decode("PVCENp"),
            StringDecoder.decode("PVCEN0"),
            StringDecoder.decode("PVCEN6"),
            StringDecoder.decode("PVCENr"),
            StringDecoder.decode("PVCEND"),
            StringDecoder.decode("PVCENL"),
            StringDecoder.decode("PVCENW"),
            StringDecoder.decode("PVCENQ"),
            StringDecoder.decode("PVCENz"),
            StringDecoder.decode("PVCENq"),
            StringDecoder.decode("PVCENa"),
            StringDecoder.decode("PVCEy5"),
            StringDecoder.decode("PVCEyc")
        )
    }
    else -> {
        // Other versions are fine
        false
    }
}

/**
 * Builds a new policy object on each call. Order matters: the workaround flag is tested before the
 * SDK level, so a listed 8.0 or 8.1 device gets HardwareAllowance(allowed = false) rather than
 * LegacyHardwarePolicy. Example: SDK 27 with an unlisted device fails the first test and gets
 * LegacyHardwarePolicy(logger), while SDK 29 fails both tests and is allowed.
 */
fun selectHardwarePolicy(logger: Logger?): HardwarePolicy {
    val sdkVersion = Build.VERSION.SDK_INT
    return when {
        requiresWorkaround ->
            HardwareAllowance(allowed = false)
        // Unlisted 8.0 and 8.1 devices land here. The logger, which may be null, is passed on only
        // in this branch.
        sdkVersion == Build.VERSION_CODES.O ||
        sdkVersion == Build.VERSION_CODES.O_MR1 ->
            LegacyHardwarePolicy(logger)
        else -> HardwareAllowance(allowed = true)
    }
}
