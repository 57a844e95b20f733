/*
 * Serial descriptor for a map entry, built from the key and value descriptors.
 */
package unnamed

import crypto.StringDecoder

internal class MapEntryDescriptor(
    keyDesc: SerialDescriptor, valueDesc: SerialDescriptor
) : MapLikeDescriptor(StringDecoder.decode("PVC1y8"), keyDesc, valueDesc)
