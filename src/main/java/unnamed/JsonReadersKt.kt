/*
 * Streams a JSON array of envelope objects into Envelope values. readEnvelopes is the entry point.
 * For each object, readEnvelope sends four known keys to a string, a bounds list (readBoundsList
 * and readBounds), a mixed number-and-string list (readMixedList) and an attributes map, and puts
 * every other key into a map. A JSON null where an array is expected gives an empty list or a null
 * field, not an error. Each reader consumes exactly one value, so the stream stays aligned for the
 * caller.
 */
package unnamed

import app.crypto.StringDecoder
import java.io.IOException

@Suppress("UNCHECKED_CAST")
@Throws(IOException::class)
private fun readEnvelope(reader: JsonStreamReader): Envelope {
    // The decoded default is kept when the key is absent or nextString returns null.
    val defaultText: String = StringDecoder.decode("PVCBBO")
    var stringField: String = defaultText
    var attributes: Map<String, Any?>? = null
    var boundsList: MutableList<Envelope.Bounds>? = null
    var idsList: MutableList<Any>? = null
    var fields: MutableMap<String, Any?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
        val key: String = reader.nextName()
        when (key) {
            StringDecoder.decode("PVCBBB") -> stringField = reader.nextString() ?: defaultText
            StringDecoder.decode("PVCBBH") -> boundsList = readBoundsList(reader)
            StringDecoder.decode("PVCBBk") -> idsList = readMixedList(reader)
            // The value is always consumed, but a non-object result leaves attributes null through
            // the safe cast.
            StringDecoder.decode("PVCBBT") -> attributes = JsonValues.readValue(reader) as? Map<String, Any?>
            else -> {
                val map: MutableMap<String, Any?>? = fields
                // The map is created only on the first unrecognised key, so an envelope with only
                // known keys gets null; LinkedHashMap keeps keys in stream order.
                val finalFields: MutableMap<String, Any?> = map ?: LinkedHashMap<String, Any?>().also { fields = it }
                finalFields.put(key, JsonValues.readValue(reader))
            }
        }
    }
    reader.endObject()
    return Envelope(stringField, boundsList, idsList, attributes, fields)
}

@Throws(IOException::class)
private fun readBounds(reader: JsonStreamReader): Envelope.Bounds {
    // -1 stands for an offset that was missing from the object; unknown keys are skipped below.
    var startOffset: Int = -1
    var endOffset: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
        val key: String = reader.nextName()
        when (key) {
            StringDecoder.decode("PVCBBR") -> startOffset = reader.nextInt()
            StringDecoder.decode("PVCBB8") -> endOffset = reader.nextInt()
            else -> reader.skipValue()
        }
    }
    reader.endObject()
    return Envelope.Bounds(startOffset, endOffset)
}

@Throws(IOException::class)
private fun readBoundsList(reader: JsonStreamReader): MutableList<Envelope.Bounds>? {
    // A JSON null gives a null list, unlike an empty array, which gives an empty list.
    if (reader.peek() === JsonStreamReader.Token.NULL) {
        reader.nextNull()
        return null
    }

    val boundsList: MutableList<Envelope.Bounds> = mutableListOf()
    reader.beginArray()
    while (reader.hasNext()) {
        val b: Envelope.Bounds = readBounds(reader)
        boundsList.add(b)
    }
    reader.endArray()

    return boundsList
}

@ReaderApi
fun readEnvelopes(reader: JsonStreamReader): List<Envelope> {
    // A null top-level value gives an empty list instead of failing in beginArray.
    if (reader.peek() === JsonStreamReader.Token.NULL) {
        reader.nextNull()
        return emptyList()
    }

    val envelopes: MutableList<Envelope> = mutableListOf()
    reader.beginArray()
    while (reader.hasNext()) envelopes.add(readEnvelope(reader))
    reader.endArray()

    return envelopes
}

@Throws(IOException::class)
private fun readMixedList(reader: JsonStreamReader): MutableList<Any>? {
    if (reader.peek() === JsonStreamReader.Token.NULL) {
        reader.nextNull()
        return null
    }

    val mixedList: MutableList<Any> = mutableListOf()
    reader.beginArray()
    while (reader.hasNext()) {
        val token: JsonStreamReader.Token = reader.peek()
        when (token) {
            // Numeric tokens are stored as Int and everything else as String, so 7 and "7" keep
            // distinct types in one list.
            JsonStreamReader.Token.INTEGER, JsonStreamReader.Token.NUMBER -> mixedList.add(reader.nextInt())

            else -> mixedList.add(reader.nextString()!!)
        }
    }
    reader.endArray()
    return mixedList
}
