/*
 * Signals that two type converters do not match; the secondary constructor builds the message by
 * placing decoded text before the concrete converter's string form and between it and the base
 * converter's.
 */
package unnamed

import crypto.StringDecoder

class ColorSpaceMismatchException(msg: String) : IllegalArgumentException(msg) {
    constructor(
        baseClass: TypeConverter<*>,
        concreteClass: TypeConverter<*>,
    ) : this(
        StringBuilder(StringDecoder.decode("PVCSWB"))
            .append(concreteClass)
            .append(StringDecoder.decode("PVCSWk"))
            .append(baseClass)
            .toString(),
    )
}
