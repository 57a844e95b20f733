package unnamed

import crypto.StringDecoder

object ConfigKeys {
    @JvmField
    val FIRST_STRING = StringDecoder.decode("PVCuvA")
    @JvmField
    val SECOND_STRING = StringDecoder.decode("PVCuvO")
    @JvmField
    val THIRD_STRING = StringDecoder.decode("PVCuvB")
    @JvmField
    val FOURTH_STRING = StringDecoder.decode("PVCuvk")
    @JvmField
    val FIFTH_STRING = StringDecoder.decode("PVCuvH")
    /** The configuration value that holds the base URL of the punch-out (Bermuda) service. */
    @JvmField
    val BERMUDA_SERVICE_URL = "bermuda_service_url"
    /** The configuration value that holds the base URL of the virtual card (Conferma) service. */
    @JvmField
    val CONFERMA_SERVICE_URL = "conferma_service_url"
    /** The configuration value that holds the base URL of the hotel conversation service. */
    @JvmField
    val HOTEL_CONVERSATION_SERVICE_URL = "hotel_conversation_service_url"

    /** The rail search form's configuration values. */
    object Rail {
        /** The default search times: anytime, or the outbound and return times (HH:mm). */
        @JvmField
        val SEARCH_TIMES = "rail_search_times"
    }

/**
 * Declared inside ConfigKeys, so it is referenced as ConfigKeys.Keys.
 */
object Keys {





    @JvmField
    val FIRST_STRING =   StringDecoder.decode("PVC9Vb")
    @JvmField
    val SECOND_STRING =   StringDecoder.decode("PVC9VX")
    @JvmField
    val THIRD_STRING =   StringDecoder.decode("PVC9VJ")
    @JvmField
    val FOURTH_STRING =   StringDecoder.decode("PVC9Vg")
    @JvmField
    val FIFTH_STRING =   StringDecoder.decode("PVC9Vl")
    @JvmField
    val SIXTH_STRING =   StringDecoder.decode("PVC9VG")

    // Referenced as ConfigKeys.Keys.Nested.
    object Nested {
        @JvmField
        val FIRST_STRING = StringDecoder.decode("PVCTR5")
    }

}

}
