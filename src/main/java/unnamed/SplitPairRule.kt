package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import crypto.strings.StringDecoder

/**
 * A rule that matches a pair of activities by their component names and, optionally, by the
 * action of the [android.content.Intent] that starts the secondary activity.
 *
 * @property primaryActivityName The [ComponentName] of the primary activity.
 * @property secondaryActivityName The [ComponentName] of the secondary activity.
 * @property secondaryActivityIntentAction The [String] action of the [android.content.Intent]
 * that starts the secondary activity, or null to match any action.
 */
@SplitRuleApi
class SplitPairRule(
    val primaryActivityName: ComponentName,
    val secondaryActivityName: ComponentName,
    val secondaryActivityIntentAction: String?
) {

    /**
     * Each name must have a non-empty package and class; if a part contains the marker, the marker
     * may only appear as its last character.
     */
    init {
        val primaryPackageName = primaryActivityName.packageName
        val primaryClassName = primaryActivityName.className
        val secondaryPackageName = secondaryActivityName.packageName
        val secondaryClassName = secondaryActivityName.className

        require(primaryPackageName.isNotEmpty() && secondaryPackageName.isNotEmpty()) {
            StringDecoder.decode("PVCVxL")
        }
        require(primaryClassName.isNotEmpty() && secondaryClassName.isNotEmpty()) {
            StringDecoder.decode("PVCVxD")
        }
        val marker = StringDecoder.decode("PVCVxG")
        val packageMarkerError = StringDecoder.decode("PVCVxy")
        // indexOf finds the first occurrence, so a marker anywhere before the end fails even if
        // another one ends the string.
        if (primaryPackageName.contains(marker)) {
            require(primaryPackageName.indexOf(
                StringDecoder.decode("PVCVxN")
            ) == primaryPackageName.length - 1
            ) {
                packageMarkerError
            }
        }
        val classMarkerError = StringDecoder.decode("PVCVxp")
        if (primaryClassName.contains(marker)) {
            require(primaryClassName.indexOf(
                StringDecoder.decode("PVCVx0")
            ) == primaryClassName.length - 1
            ) {
                classMarkerError
            }
        }
        if (secondaryPackageName.contains(marker)) {
            require(secondaryPackageName.indexOf(
                StringDecoder.decode("PVCVx6")
            ) == secondaryPackageName.length - 1
            ) {
                packageMarkerError
            }
        }
        if (secondaryClassName.contains(marker)) {
            require(secondaryClassName.indexOf(
                StringDecoder.decode("PVCVxr")
            ) == secondaryClassName.length - 1
            ) {
                classMarkerError
            }
        }
    }

    /**
     * Checks whether the [android.app.Activity] launched by the given [android.content.Intent]
     * matches this rule together with the given primary activity.
     *
     * @param primaryActivity The currently active main [android.app.Activity].
     * @param secondaryActivityIntent The [android.content.Intent] that launches a new activity.
     *
     * @return Whether the two activities match the rule.
     */
    fun matchesIntent(
        primaryActivity: Activity,
        secondaryActivityIntent: Intent
    ): Boolean {
        // A mismatch on the primary activity returns false before the secondary intent is examined
        // at all.
        if (!ComponentMatcher.matches(
                primaryActivity.componentName, primaryActivityName)
        ) {
            return false
        }
        // The intent's component can be null; whether that matches is left to ComponentMatcher.
        if (!ComponentMatcher.matches(
                secondaryActivityIntent.component,
                secondaryActivityName
            )
        ) {
            return false
        }
        // A null action in the rule matches any intent action, including an intent with no action.
        return secondaryActivityIntentAction == null ||
                secondaryActivityIntentAction == secondaryActivityIntent.action
    }

    /**
     * Checks whether two [android.app.Activity] instances match this rule.
     *
     * @param primaryActivity The first of the two [android.app.Activity] instances that are
     * being checked.
     * @param secondaryActivity The second of the two [android.app.Activity] instances that are
     * being checked.
     *
     * @return Whether the two activities match the rule.
     */
    fun matchesActivities(
        primaryActivity: Activity,
        secondaryActivity: Activity
    ): Boolean {
        val activitiesMatch = ComponentMatcher.matches(
            primaryActivity.componentName, primaryActivityName
        ) && ComponentMatcher.matches(
            secondaryActivity.componentName, secondaryActivityName
        )
        // When the secondary activity has an intent, the component checks are repeated through
        // matchesIntent and the rule's action must also match; without an intent, only the
        // component names count.
        return if (secondaryActivity.intent != null) {
            activitiesMatch && matchesIntent(primaryActivity, secondaryActivity.intent)
        } else {
            activitiesMatch
        }
    }

    /**
     * Equality uses all three constructor values, in step with hashCode, so equal rules hash alike
     * in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SplitPairRule) return false

        if (primaryActivityName != other.primaryActivityName) return false
        if (secondaryActivityName != other.secondaryActivityName) return false
        if (secondaryActivityIntentAction != other.secondaryActivityIntentAction) return false

        return true
    }

    override fun hashCode(): Int {
        var result = primaryActivityName.hashCode()
        result = result * 31 + secondaryActivityName.hashCode()
        // A null action contributes 0, so rules differing only in null versus an action whose hash
        // is 0 collide but stay unequal.
        result = result * 31 + (secondaryActivityIntentAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode("PVCVxm") + primaryActivityName +
                StringDecoder.decode("PVCVxi") + secondaryActivityName +
                StringDecoder.decode("PVCVxZ") + secondaryActivityIntentAction +
                '}'
    }
}
