/*
 * Answers every hardware and size query with the single flag given at construction.
 */
package unnamed

class HardwareAllowance(
    private val allowHardware: Boolean
) : HardwarePolicy {
    override fun allowsHardware(): Boolean {
        return allowHardware
    }

    override fun isSizeAllowed(size: SizeSpec): Boolean {
        return allowHardware
    }
}
