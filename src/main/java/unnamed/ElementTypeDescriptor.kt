/*
 * Forwards an element descriptor unchanged except for a fixed, decoded description.
 */
package unnamed

import obfuscator.strings.StringDecoder

class ElementTypeDescriptor(elementDesc: SerialDescriptor): ForwardingDescriptor(elementDesc) {
    override val description: String
        get() = StringDecoder.decode("PVCSKF")
}
