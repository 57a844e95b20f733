/*
 * Gathers app-wide values into one singleton with nested singleton groups, so callers reach them
 * by path, such as AppConstants.Labels.Routes.HOME_ROUTE. Most values are Strings produced by
 * StringDecoder.decode when their group is initialized. The top-level fields instead take members
 * of TripCategory and AnalyticsLOB, plus one plain literal. Each nested object compiles to its own
 * class, so its decode calls run once, on the first read of any of its fields, and every later
 * caller shares those results.
 */
package unnamed

import crypto.StringDecoder

/**
 * Initializing this outer object evaluates only its own top-level fields. It does not force any
 * nested group to load, so no decoding happens until a group is touched.
 */
object AppConstants {

    /** The analytics category of the login's events. */
    @JvmField
    val LOGIN_CATEGORY = TripCategory.LOGIN

    /** The rail screens' line of business in the analytics. */
    @JvmField
    val RAIL = AnalyticsLOB.RAIL

    /**
     * Holds TAG and labelList directly, while its inner groups load separately. Reading TAG
     * therefore decodes nothing in Errors, Routes, Keys or the other inner groups.
     */
    object Labels {
        @JvmField
        val TAG = StringDecoder.decode("PVCANu")

        /**
         * If decode throws while any group initializes, the JVM raises ExceptionInInitializerError
         * on that first read. Every later read of the same group then fails with
         * NoClassDefFoundError, not with a fresh decode attempt.
         */
        object Errors {
            @JvmField
            val ERROR_ONE = StringDecoder.decode("PVC2l3")
            @JvmField
            val ERROR_TWO = StringDecoder.decode("PVC2l1")
            @JvmField
            val ERROR_THREE = StringDecoder.decode("PVC2lU")
            @JvmField
            val ERROR_FOUR = StringDecoder.decode("PVC2lM")
            @JvmField
            val ERROR_FIVE = StringDecoder.decode("PVC2lw")
            @JvmField
            val ERROR_SIX = StringDecoder.decode("PVC2lb")
            @JvmField
            val ERROR_SEVEN = StringDecoder.decode("PVC2lX")
            @JvmField
            val ERROR_EIGHT = StringDecoder.decode("PVC2lJ")
            @JvmField
            val ERROR_NINE = StringDecoder.decode("PVC2lg")
            @JvmField
            val ERROR_TEN = StringDecoder.decode("PVC2ll")
            @JvmField
            val ERROR_ELEVEN = StringDecoder.decode("PVC2lG")
            @JvmField
            val ERROR_TWELVE = StringDecoder.decode("PVC2ly")
        }

        val labelList = arrayListOf(
            StringDecoder.decode("PVCAN1"),
            StringDecoder.decode("PVCANU"),
            StringDecoder.decode("PVCANI"),
            StringDecoder.decode("PVCAN3")
        )

        /**
         * Eleven route strings sit here as separate fields, not a collection. Nothing in this
         * group checks that their decoded values are distinct.
         */
        object Routes {
            @JvmField
            val HOME_ROUTE = StringDecoder.decode("PVCTRX")
            @JvmField
            val SEARCH_ROUTE = StringDecoder.decode("PVCTRJ")
            @JvmField
            val PROFILE_ROUTE = StringDecoder.decode("PVCTRg")
            @JvmField
            val SETTINGS_ROUTE = StringDecoder.decode("PVCTRl")
            @JvmField
            val HELP_ROUTE = StringDecoder.decode("PVCTRG")
            @JvmField
            val ABOUT_ROUTE = StringDecoder.decode("PVCTRy")
            @JvmField
            val LOGIN_ROUTE = StringDecoder.decode("PVCTRN")
            @JvmField
            val LOGOUT_ROUTE = StringDecoder.decode("PVCTRp")
            @JvmField
            val DETAIL_ROUTE = StringDecoder.decode("PVCTR0")
            @JvmField
            val EDIT_ROUTE = StringDecoder.decode("PVCTR6")
            @JvmField
            val SHARE_ROUTE = StringDecoder.decode("PVCTRr")
        }

        /**
         * CONNECT_TIMEOUT holds a decoded String, not a number. Any caller that uses it as a time
         * limit has to parse it first.
         */
        object Timeouts {
            @JvmField
            val CONNECT_TIMEOUT = StringDecoder.decode("PVCOOy")
        }

        object Icons {
            @JvmField
            val ICON_LABEL = StringDecoder.decode("PVCebR")
        }

        object Keys {
            @JvmField
            val KEY_ONE = StringDecoder.decode("PVC9Tr")
            @JvmField
            val KEY_TWO = StringDecoder.decode("PVC9TD")
            @JvmField
            val KEY_THREE = StringDecoder.decode("PVC9TL")
            @JvmField
            val KEY_FOUR = StringDecoder.decode("PVC9TW")
            @JvmField
            val KEY_FIVE = StringDecoder.decode("PVC9TQ")
            @JvmField
            val KEY_SIX = StringDecoder.decode("PVC9Tz")
            @JvmField
            val KEY_SEVEN = StringDecoder.decode("PVC9Tq")
        }

        object Messages {
            @JvmField
            val LABEL_ONE = StringDecoder.decode("PVCS3b")
            @JvmField
            val LABEL_TWO = StringDecoder.decode("PVCS3X")
            @JvmField
            val LABEL_THREE = StringDecoder.decode("PVCS3J")
            @JvmField
            val LABEL_FOUR = StringDecoder.decode("PVCS3g")
            @JvmField
            val LABEL_FIVE = StringDecoder.decode("PVCS3l")
            @JvmField
            val LABEL_SIX = StringDecoder.decode("PVCS3G")
            @JvmField
            val LABEL_SEVEN = StringDecoder.decode("PVCS3y")
        }

        /**
         * Colors and Sizes below are likewise plain Strings. No parsing, format check or range
         * check happens here.
         */
        object Colors {
            @JvmField
            val PRIMARY_COLOR = StringDecoder.decode("PVCfwT")
            @JvmField
            val ACCENT_COLOR = StringDecoder.decode("PVCfwR")
        }

        object Sizes {
            @JvmField
            val SMALL_SIZE = StringDecoder.decode("PVC2RC")
            @JvmField
            val MEDIUM_SIZE = StringDecoder.decode("PVC2Rh")
            @JvmField
            val LARGE_SIZE = StringDecoder.decode("PVC28F")
        }
    }

    /**
     * Follows the same pattern as Labels: each inner group decodes its own values on first access,
     * independently of the others.
     */
    object Presets {

        object Theme {
            @JvmField
            val THEME_NAME = StringDecoder.decode("PVCIeM")
            @JvmField
            val THEME_COLOR = StringDecoder.decode("PVCIew")
        }

        object Layouts {
            @JvmField
            val LAYOUT_ONE = StringDecoder.decode("PVCHI3")
            @JvmField
            val LAYOUT_TWO = StringDecoder.decode("PVCHI1")
            @JvmField
            val LAYOUT_THREE = StringDecoder.decode("PVCHIU")
            @JvmField
            val LAYOUT_FOUR = StringDecoder.decode("PVCHIM")
        }

        object Animations {
            @JvmField
            val FADE_IN = StringDecoder.decode("PVCedk")
            @JvmField
            val FADE_OUT = StringDecoder.decode("PVCedH")
            @JvmField
            val SLIDE = StringDecoder.decode("PVCedT")
        }

        object Sounds {
            @JvmField
            val SOUND_ONE = StringDecoder.decode("PVCf3p")
            @JvmField
            val SOUND_TWO = StringDecoder.decode("PVCf30")
            @JvmField
            val SOUND_THREE = StringDecoder.decode("PVCf36")
        }

        object Formats {
            @JvmField
            val FORMAT_ONE = StringDecoder.decode("PVCP2Q")
            @JvmField
            val FORMAT_TWO = StringDecoder.decode("PVCP2z")
            @JvmField
            val FORMAT_THREE = StringDecoder.decode("PVCP2q")
            @JvmField
            val FORMAT_FOUR = StringDecoder.decode("PVCP2a")
            @JvmField
            val FORMAT_FIVE = StringDecoder.decode("PVCP2m")
            @JvmField
            val FORMAT_SIX = StringDecoder.decode("PVCP2i")
            @JvmField
            val FORMAT_SEVEN = StringDecoder.decode("PVCP2Z")
        }

        /**
         * The twelve locale values are independent fields, not a list. Code that needs all of them
         * has to name each one.
         */
        object Locales {
            @JvmField
            val LOCALE_ONE = StringDecoder.decode("PVCVKX")
            @JvmField
            val LOCALE_TWO = StringDecoder.decode("PVCVKJ")
            @JvmField
            val LOCALE_THREE = StringDecoder.decode("PVCVKg")
            @JvmField
            val LOCALE_FOUR = StringDecoder.decode("PVCVKl")
            @JvmField
            val LOCALE_FIVE = StringDecoder.decode("PVCVKG")
            @JvmField
            val LOCALE_SIX = StringDecoder.decode("PVCVKy")
            @JvmField
            val LOCALE_SEVEN = StringDecoder.decode("PVCVKN")
            @JvmField
            val LOCALE_EIGHT = StringDecoder.decode("PVCVKp")
            @JvmField
            val LOCALE_NINE = StringDecoder.decode("PVCVK0")
            @JvmField
            val LOCALE_TEN = StringDecoder.decode("PVCVK6")
            @JvmField
            val LOCALE_ELEVEN = StringDecoder.decode("PVCVKr")
            @JvmField
            val LOCALE_TWELVE = StringDecoder.decode("PVCVKD")
        }

        /**
         * DURATION, like CONNECT_TIMEOUT, is a String. Converting it to a time unit is left to the
         * caller.
         */
        object Durations {
            @JvmField
            val DURATION = StringDecoder.decode("PVCTtS")
        }

        object Paths {
            @JvmField
            val PATH_ONE = StringDecoder.decode("PVCYQY")
            @JvmField
            val PATH_TWO = StringDecoder.decode("PVCYQA")
            @JvmField
            val PATH_THREE = StringDecoder.decode("PVCYQO")
            @JvmField
            val PATH_FOUR = StringDecoder.decode("PVCYQB")
            @JvmField
            val PATH_FIVE = StringDecoder.decode("PVCYQk")
        }
    }

    /** The analytics line of business of the alert list. */
    @JvmField
    val ALERT_LIST = AnalyticsLOB.ALERTS

    /** The analytics action of closing a screen. */
    const val DISMISS = "dismiss"
}
