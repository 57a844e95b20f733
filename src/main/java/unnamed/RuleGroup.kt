/*
 * Turns a rule definition into a ConditionGroup, returning null when the operator or child
 * conditions are missing or the operator is not allowed, which is logged as a warning.
 */
package unnamed

import crypto.strings.StringDecoder
import java.util.Locale

class RuleGroup(val definition: RuleDefinition) : RuleCondition() {

    override fun toCondition(): Condition? {
        if (definition.operatorName == null || definition.conditions.isNullOrEmpty()) {
            return null
        }
        // Locale.ROOT keeps lowercasing independent of the device locale; the result is compared
        // exactly with the allowedOperators entries.
        val operator = definition.operatorName.lowercase(Locale.ROOT)
        if (!allowedOperators.contains(operator)) {
            RulesLogger.warning(
                StringDecoder.decode("PVC1rE"),
                StringDecoder.decode("PVC1rd"),
                StringDecoder.decode("PVC1rS") + operator
            )
            return null
        }
        val conditions = definition.conditions.map { it.toCondition() }
        return ConditionGroup(conditions, operator)
    }

    companion object {
        @JvmField
        val tag: String = StringDecoder.decode("PVC1rH")

        @JvmField
        val allowedOperators: List<String> = listOf(StringDecoder.decode("PVC1rT"), StringDecoder.decode("PVC1rR"))
    }
}
