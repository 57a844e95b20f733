/*
 * Classifies a FunctionDescriptor by how many value parameters it has: each subtype pairs one
 * count test in matches with a fixed description that getDescription returns.
 */
package unnamed

import protection.strings.StringDecoder

internal sealed class Criterion2(private val description: String) : Criterion {

    override fun getDescription(): String {
        return description
    }

    internal object Empty : Criterion2(StringDecoder.decode("PVC3qH")) {
        override fun matches(yd: FunctionDescriptor): Boolean = yd.valueParameters.isEmpty()
    }

    internal object Single : Criterion2(StringDecoder.decode("PVCH46")) {
        override fun matches(yd: FunctionDescriptor): Boolean = yd.valueParameters.size == 1
    }

    internal class Exactly(val expectedSize: Int) : Criterion2("${StringDecoder.decode("PVCAL0")}$expectedSize${StringDecoder.decode("PVCAL6")}") {
        override fun matches(yd: FunctionDescriptor): Boolean = yd.valueParameters.size == expectedSize
    }

    /**
     * The description's final piece switches on minSize > 1, so minSize 1 and minSize 2 get
     * different closing text.
     */
    internal class AtLeast(val minSize: Int) : Criterion2("${StringDecoder.decode("PVC2hO")}$minSize${StringDecoder.decode("PVC2hB")}${if (minSize > 1) StringDecoder.decode("PVC2hk") else StringDecoder.decode("PVC2hH")}") {
        /**
         * Any descriptor with minSize or more parameters matches, so minSize 0 accepts every
         * descriptor and minSize 2 accepts 2, 3 or more.
         */
        override fun matches(yd: FunctionDescriptor): Boolean = yd.valueParameters.size >= minSize
    }
}
