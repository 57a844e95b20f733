package unnamed

import app.crypto.StringDecoder
import com.google.gson.JsonParseException
import java.util.Arrays
import java.util.Locale

/**
 * Turns a JSON string into a JsonModel with JsonModel.fromJson. On a JsonParseException it returns
 * null instead of throwing. It also logs an error with the input text to the maintainer and
 * telemetry targets, using a lazily built US-locale message.
 */
class ModelParser(private val internalLogger: Logger7) : Deserializer<String, JsonModel> {
    override fun parseModel(model: String): JsonModel? {
        try {
            return JsonModel.fromJson(model)
        } catch (jsonParseException: JsonParseException) {
            internalLogger.log(Logger7.Level.ERROR, listOf(Logger7.Target.MAINTAINER, Logger7.Target.TELEMETRY),
                  { String.format(
                      Locale.US, 
                      StringDecoder.decode("PVCVRr"), *Arrays.copyOf(arrayOf(model), 1)) })
            return null
        }
    }

    companion object {
        private val LOG_TAG: String = 
            StringDecoder.decode("PVCVhm")
    }
}
