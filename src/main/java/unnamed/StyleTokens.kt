/*
 * Defines a fixed set of shared FormatContext constants, each a NamedToken built from a decoded
 * context string and marked global in scope, plus one fallback token. The constants live in the
 * companion object, so they are created together the first time the companion is initialized and
 * are then reused by every caller. Callers see only the FormatContext type, not the NamedToken and
 * FallbackToken subclasses behind it. The fallback differs from the numbered tokens by its own
 * text form and its own subclass, which lets code tell it apart with a type check.
 */
package unnamed

import crypto.strings.StringDecoder

/**
 * Declared open with no constructor parameters, so other classes may extend it; the shared tokens
 * do not depend on any instance of it.
 */
open class StyleTokens {
    /**
     * Nested rather than inner, so it holds no reference to a StyleTokens instance and can be
     * constructed from the companion object. It passes the same global scope flag as the numbered
     * tokens, so only its text form and its type set it apart.
     */
    class FallbackToken : NamedToken(
        context = StringDecoder.decode("PVCMqx"),
        isGlobalScope = true
    ) {
        /**
         * Returns one fixed decoded string in place of the inherited text form, so the context it
         * carries does not appear here.
         */
        override fun toString(): String {
            return StringDecoder.decode("PVCMqu")
        }
    }

    /**
     * All tokens are built eagerly when the companion initializes, so a failure in
     * StringDecoder.decode for any one of them surfaces then, not at the first use of that token.
     */
    companion object {
        @JvmField
        val Token01: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkAi"), isGlobalScope = true)

        @JvmField
        val Token02: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkAZ"), isGlobalScope = true)

        @JvmField
        val Token03: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkAK"), isGlobalScope = true)

        @JvmField
        val Token04: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkA4"), isGlobalScope = true)

        @JvmField
        val Token05: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkAs"), isGlobalScope = true)

        @JvmField
        val Token06: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkAo"), isGlobalScope = true)

        @JvmField
        val Token07: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkA5"), isGlobalScope = true)

        @JvmField
        val Token08: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkAc"), isGlobalScope = true)

        @JvmField
        val Token09: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkAt"), isGlobalScope = true)

        @JvmField
        val Token10: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkAj"), isGlobalScope = true)

        @JvmField
        val Token11: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkA7"), isGlobalScope = true)

        @JvmField
        val Token12: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkAv"), isGlobalScope = true)

        @JvmField
        val Token13: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkAC"), isGlobalScope = true)

        @JvmField
        val Token14: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkAh"), isGlobalScope = true)

        @JvmField
        val Token15: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkOF"), isGlobalScope = true)

        @JvmField
        val Token16: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkOV"), isGlobalScope = true)

        @JvmField
        val Token17: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkOP"), isGlobalScope = true)

        @JvmField
        val Token18: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkOY"), isGlobalScope = true)

        @JvmField
        val Token19: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkOA"), isGlobalScope = true)

        @JvmField
        val Token20: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkOO"), isGlobalScope = true)

        @JvmField
        val Token21: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkOB"), isGlobalScope = true)

        @JvmField
        val Token22: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkOk"), isGlobalScope = true)

        @JvmField
        val Token23: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkOH"), isGlobalScope = true)

        @JvmField
        val Token24: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkOT"), isGlobalScope = true)

        @JvmField
        val Token25: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkOR"), isGlobalScope = true)

        @JvmField
        val Token26: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkO8"), isGlobalScope = true)

        @JvmField
        val Token27: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkOe"), isGlobalScope = true)

        @JvmField
        val Token28: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkOn"), isGlobalScope = true)

        @JvmField
        val Token29: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkOS"), isGlobalScope = true)

        @JvmField
        val Token30: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkOE"), isGlobalScope = true)

        @JvmField
        val Token31: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkOd"), isGlobalScope = true)

        @JvmField
        val Token32: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkO2"), isGlobalScope = true)

        @JvmField
        val Token33: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkOf"), isGlobalScope = true)

        @JvmField
        val Token34: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkO9"), isGlobalScope = true)

        @JvmField
        val Token35: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkOx"), isGlobalScope = true)

        @JvmField
        val Token36: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkOu"), isGlobalScope = true)

        @JvmField
        val Token37: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkOI"), isGlobalScope = true)

        @JvmField
        val Token38: FormatContext =
            NamedToken(context = StringDecoder.decode("PVCkO3"), isGlobalScope = true)

        /**
         * Holds a single FallbackToken created once with the companion; a reference check against
         * this field matches only that instance, because each FallbackToken() call makes a new
         * object.
         */
        @JvmField
        val Fallback: FormatContext = FallbackToken()
    }
}
