/*
 * Pairs a scenario with durationNs; toString interleaves decoded literals with both fields.
 */
package unnamed

import crypto.strings.StringDecoder

data class TimedScenario(
    val scenario: Scenario,
    val durationNs: Long,
) {

    override fun toString(): String =
        StringBuilder(StringDecoder.decode("PVCx1V")).append(scenario).append(StringDecoder.decode("PVCx1P"))
            .append(durationNs).append(StringDecoder.decode("PVCx1Y")).toString()
}
