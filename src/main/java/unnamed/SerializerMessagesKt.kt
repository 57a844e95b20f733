/*
 * Builds error text from decoded fixed fragments around a serial name and the simple class name of
 * the decoder or encoder at runtime.
 */
package unnamed

import app.crypto.StringDecoder

internal fun decoderMessage(serialName: String, decoder: Decoder): String =
    StringDecoder.decode("PVCTFh") + serialName + StringDecoder.decode("PVCTVF") +
            decoder::class.simpleName + StringDecoder.decode("PVCTVV")

internal fun encoderMessage(serialName: String, encoder: Encoder): String =
    StringDecoder.decode("PVCTVA") + serialName + StringDecoder.decode("PVCTVO") +
            encoder::class.simpleName + StringDecoder.decode("PVCTVB")
