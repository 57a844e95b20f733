/*
 * Declares a type whose values fold together through combine, and holds thirty-six predefined
 * instances, each built by passing a decoded string to CombinableFactory.create.
 */
package unnamed

import obfuscation.crypto.StringDecoder

/**
 * Implementations must supply combine themselves, because the interface gives it no default body.
 */
interface Combinable {
    /**
     * Takes and returns the interface type, so a result can feed straight into another combine
     * call.
     */
    fun combine(other: Combinable): Combinable

    /**
     * All thirty-six properties are set in declaration order when the companion is initialized, so
     * a failure in any decode or factory call surfaces there rather than at the property's first
     * use.
     */
    companion object {
        /**
         * Every entry repeats this pattern with a different encoded argument, so adding one means
         * another decode-and-create line here.
         */
        val valueB = CombinableFactory.create(StringDecoder.decode("PVC9PQ"))

        val valueC = CombinableFactory.create(StringDecoder.decode("PVC9Pz"))

        val valueD = CombinableFactory.create(StringDecoder.decode("PVC9Pq"))

        val valueE = CombinableFactory.create(StringDecoder.decode("PVC9Pa"))

        val valueF = CombinableFactory.create(StringDecoder.decode("PVC9Pm"))

        val valueG = CombinableFactory.create(StringDecoder.decode("PVC9Pi"))

        val valueH = CombinableFactory.create(StringDecoder.decode("PVC9PZ"))

        val valueI = CombinableFactory.create(StringDecoder.decode("PVC9PK"))

        val valueJ = CombinableFactory.create(StringDecoder.decode("PVC9P4"))

        val valueK = CombinableFactory.create(StringDecoder.decode("PVC9Ps"))

        val valueL = CombinableFactory.create(StringDecoder.decode("PVC9Po"))

        val valueM = CombinableFactory.create(StringDecoder.decode("PVC9P5"))

        val valueN = CombinableFactory.create(StringDecoder.decode("PVC9Pc"))

        val valueO = CombinableFactory.create(StringDecoder.decode("PVC9Pt"))

        val valueP = CombinableFactory.create(StringDecoder.decode("PVC9Pj"))

        val valueQ = CombinableFactory.create(StringDecoder.decode("PVC9P7"))

        val valueR = CombinableFactory.create(StringDecoder.decode("PVC9Pv"))

        val valueS = CombinableFactory.create(StringDecoder.decode("PVC9PC"))

        val valueT = CombinableFactory.create(StringDecoder.decode("PVC9Ph"))

        val valueU = CombinableFactory.create(StringDecoder.decode("PVC9YF"))

        val valueV = CombinableFactory.create(StringDecoder.decode("PVC9YV"))

        val valueW = CombinableFactory.create(StringDecoder.decode("PVC9YP"))

        val valueX = CombinableFactory.create(StringDecoder.decode("PVC9YY"))

        val valueY = CombinableFactory.create(StringDecoder.decode("PVC9YA"))

        val valueZ = CombinableFactory.create(StringDecoder.decode("PVC9YO"))

        val valueAa = CombinableFactory.create(StringDecoder.decode("PVC9YB"))

        val valueBb = CombinableFactory.create(StringDecoder.decode("PVC9Yk"))

        val valueCc = CombinableFactory.create(StringDecoder.decode("PVC9YH"))

        val valueDd = CombinableFactory.create(StringDecoder.decode("PVC9YT"))

        val valueEe = CombinableFactory.create(StringDecoder.decode("PVC9YR"))

        val valueFf = CombinableFactory.create(StringDecoder.decode("PVC9Y8"))

        val valueGg = CombinableFactory.create(StringDecoder.decode("PVC9Ye"))

        val valueHh = CombinableFactory.create(StringDecoder.decode("PVC9Yn"))

        val valueIi = CombinableFactory.create(StringDecoder.decode("PVC9YS"))

        val valueJj = CombinableFactory.create(StringDecoder.decode("PVC9YE"))

        /**
         * These are vals, so once the companion has run, each name keeps the same instance for the
         * life of the program.
         */
        val valueKk = CombinableFactory.create(StringDecoder.decode("PVC9Yd"))
    }
}
