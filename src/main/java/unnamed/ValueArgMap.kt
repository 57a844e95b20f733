/*
 * Maps each ArgumentValue to one fixed decoded string; null input gives null.
 */
package unnamed

import strings.crypto.StringDecoder

public fun List<ArgumentValue>?.toValueArgMap(): Map<ArgumentValue, String>? = this?.associateWith { StringDecoder.decode("PVCRUj") }?.toMap()
