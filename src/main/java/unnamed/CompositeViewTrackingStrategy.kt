/*
 * Combines activity and fragment view tracking into one strategy. It forwards context attachment
 * and initialization to both held strategies and to its own LifecycleTrackingStrategy base. The
 * secondary constructor builds both strategies from one trackExtras flag and three component
 * filters, each defaulting to its default filter built with 0. Equality and hashing depend only on
 * the two held strategies.
 */
package unnamed

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment

/**
 * A [ViewTrackingStrategy] that combines an [ActivityViewTrackingStrategy] and a
 * [FragmentViewTrackingStrategy].
 */
class CompositeViewTrackingStrategy(
    val activityViewTrackingStrategy: ActivityViewTrackingStrategy,
    val fragmentViewTrackingStrategy: FragmentViewTrackingStrategy
) : LifecycleTrackingStrategy(0), ViewTrackingStrategy {

    /**
     * @param componentPredicate predicate passed to the [ActivityViewTrackingStrategy].
     * @param supportFragmentComponentPredicate predicate passed to the [FragmentViewTrackingStrategy]
     * for androidx fragments.
     * @param defaultFragmentComponentPredicate predicate passed to the [FragmentViewTrackingStrategy]
     * for native fragments.
     */
    @JvmOverloads
    constructor(
        trackExtras: Boolean,
        componentPredicate: ComponentFilter<Activity> = DefaultActivityFilter(0),
        supportFragmentComponentPredicate: ComponentFilter<Fragment> = DefaultSupportFragmentFilter(0),
        @Suppress("DEPRECATION") defaultFragmentComponentPredicate: ComponentFilter<android.app.Fragment> =
            DefaultFragmentFilter(0)
    ) : this(
        ActivityViewTrackingStrategy(trackExtras, componentPredicate),
        FragmentViewTrackingStrategy(
            trackExtras,
            supportFragmentComponentPredicate,
            defaultFragmentComponentPredicate
        )
    )

    // region ViewTrackingStrategy

    override fun attachContext(context: Context?) {
        // Both children are attached before the base class, while initialize below runs in the
        // opposite order, with the base first.
        activityViewTrackingStrategy.attachContext(context)
        fragmentViewTrackingStrategy.attachContext(context)

        super.attachContext(context)
    }

    override fun initialize(sdkCore: AnalyticsTracker2, context: Context) {
        super.initialize(sdkCore, context)

        // Both children get the same sdkCore and context that the base was just initialized with.
        activityViewTrackingStrategy.initialize(sdkCore, context)
        fragmentViewTrackingStrategy.initialize(sdkCore, context)
    }

    // endregion

    // region Object

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using an is check means an instance of a subclass is
        // never equal to a plain CompositeViewTrackingStrategy.
        if (javaClass != other?.javaClass) return false

        other as CompositeViewTrackingStrategy

        if (activityViewTrackingStrategy != other.activityViewTrackingStrategy) return false
        if (fragmentViewTrackingStrategy != other.fragmentViewTrackingStrategy) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, with the 31 multiplier; for example, child hashes 2
        // and 5 give 31*2+5 = 67.
        var result = activityViewTrackingStrategy.hashCode()
        result = 31 * result + fragmentViewTrackingStrategy.hashCode()
        return result
    }

    // endregion
}
