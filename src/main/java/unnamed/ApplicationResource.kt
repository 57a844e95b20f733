package unnamed

import com.google.gson.JsonParseException
import strings.crypto.StringDecoder

/**
 * Data class for the JSON schema of application resources.
 */
data class ApplicationResource(val application: Application) {

    /**
     * Fixed value, not a constructor parameter, so it plays no part in equality or hashing.
     */
    val type: String = StringDecoder.decode("PVCTfh")

    /**
     * Writes the fixed type and the nested application object under their keys.
     */
    fun toJson(): jQ2 {
        return oQ2().apply {
            a0(StringDecoder.decode("PVCT9V"), type)
            V(StringDecoder.decode("PVCT9P"), application.toJson())
        }
    }

    /**
     * Data class for the JSON schema of an application as a nested resource.
     */
    data class Application(val id: String) {
        fun toJson(): jQ2 {
            return oQ2().apply {
                a0(StringDecoder.decode("PVCAcZ"), id)
            }
        }

        /**
         * Equality and hash depend only on id.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Application) return false

            if (id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }



        override fun toString(): String {
            return StringDecoder.decode("PVCAcK") + id + StringDecoder.decode("PVCAc4")
        }


        companion object {
            /**
             * Deserializes the JSON into a [Application] model.
             *
             * @throws JsonParseException if the JSON string does not have all the required properties.
             */
            @Throws(JsonParseException::class)
            @JvmStatic
            fun fromJson(jsonString: String): Application {
                // Only IllegalStateException from reading the string is rewrapped here.
                // fromJsonObject already rethrows its own failures as JsonParseException.
                return try {
                    val reader = sQ2.f(jsonString)
                    fromJsonObject(reader.A())
                } catch (e: IllegalStateException) {
                    throw JsonParseException(StringDecoder.decode("PVCAIt"), e)
                }
            }

            /**
             * Creates a [Application] model from a JSON object.
             *
             * @throws JsonParseException if the JSON string does not have all the required properties.
             */
            @Throws(JsonParseException::class)
            @JvmStatic
            fun fromJsonObject(jsonObject: oQ2): Application {
                return try {
                    // Any IllegalStateException, NumberFormatException or NullPointerException
                    // while reading id is rethrown below as JsonParseException.
                    val id = jsonObject.j0(StringDecoder.decode("PVCAIj")).K()

                    Application(id)
                } catch (e: IllegalStateException) {
                    throw JsonParseException(StringDecoder.decode("PVCAI7"), e)
                } catch (e: NumberFormatException) {
                    throw JsonParseException(StringDecoder.decode("PVCAI7"), e)
                } catch (e: NullPointerException) {
                    throw JsonParseException(StringDecoder.decode("PVCAI7"), e)
                }
            }
        }
    }

    /**
     * Compares only application, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplicationResource) return false

        if (application != other.application) return false

        return true
    }

    override fun hashCode(): Int {
        return application.hashCode()
    }

    override fun toString(): String {
        return StringDecoder.decode("PVCT9Y") + application + StringDecoder.decode("PVCT9A")
    }

    companion object {
        /**
         * Deserializes the JSON into a [ApplicationResource] model.
         *
         * @throws JsonParseException if the JSON string does not have all the required properties.
         */
        @Throws(JsonParseException::class)
        @JvmStatic
        fun fromJson(jsonString: String): ApplicationResource {
            return try {
                val reader = sQ2.f(jsonString)
                fromJsonObject(reader.A())
            } catch (e: IllegalStateException) {
                throw JsonParseException(StringDecoder.decode("PVCfID"), e)
            }
        }

        /**
         * Creates a [ApplicationResource] model from a JSON object.
         *
         * @throws JsonParseException if the JSON string does not have all the required properties.
         */
        @Throws(JsonParseException::class)
        @JvmStatic
        fun fromJsonObject(jsonObject: oQ2): ApplicationResource {
            return try {
                // Reads the literal keys "type" and "application". The application is parsed
                // before the type is checked, so a malformed application is reported first.
                val type = jsonObject.j0("type").K()
                val application = Application.fromJsonObject(
                    jsonObject.j0("application").A(),
                )

                // Throws IllegalStateException unless type is "resource", which the catch below
                // turns into JsonParseException.
                check(type == "resource")

                ApplicationResource(
                    application,
                )
            } catch (e: IllegalStateException) {
                throw JsonParseException(StringDecoder.decode("PVCfIL"), e)
            } catch (e: NumberFormatException) {
                throw JsonParseException(StringDecoder.decode("PVCfIL"), e)
            } catch (e: NullPointerException) {
                throw JsonParseException(StringDecoder.decode("PVCfIL"), e)
            }
        }
    }
}
