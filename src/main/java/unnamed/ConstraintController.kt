/*
 * Watches a value from a ValueTracker and tells a ConstraintListener whether a filtered set of
 * work items may run. replaceWorkSpecs keeps the items that matchesWorkSpec accepts. It listens to
 * the tracker only while that set is non-empty, and reports at once. Each later onValueChanged
 * stores the value and reports again. A value for which matchesValue is true means the constraint
 * is in force, so the listener gets onConstraintsNotMet; otherwise it gets onConstraintsMet.
 */
package unnamed

abstract class ConstraintController<T>(
    private val tracker: ValueTracker<T>,
) : ValueListener<T> {
    private var currentValue: T? = null

    var callback: ConstraintListener? = null
        set(value) {
            if (field != value) {
                field = value
                // A newly set listener is told the state right away, using the last value the
                // tracker delivered.
                notifyCallback(value, currentValue)
            }
        }

    private val matchingWorkSpecs = mutableListOf<WorkItem>()
    private val matchingWorkSpecIds = mutableListOf<String>()

    override fun onValueChanged(newValue: T?) {
        currentValue = newValue
        notifyCallback(callback, newValue)
    }

    abstract fun matchesWorkSpec(element: WorkItem): Boolean

    abstract fun matchesValue(value: T): Boolean

    fun isConstrained(workSpecId: String): Boolean {
        // A null value, as before any tracker update, yields false.
        return currentValue?.let {
            matchesValue(it) && matchingWorkSpecIds.contains(workSpecId)
        } ?: false
    }

    fun replaceWorkSpecs(workSpecs: Iterable<WorkItem>) {
        matchingWorkSpecs.clear()
        matchingWorkSpecIds.clear()
        matchingWorkSpecs.addAll(workSpecs.filter(::matchesWorkSpec))
        matchingWorkSpecs.forEach {
            matchingWorkSpecIds.add(it.id)
        }

        // Listen to the tracker only while there are matching work items.
        if (matchingWorkSpecs.isEmpty()) {
            tracker.removeListener(this)
        } else {
            tracker.addListener(this)
        }
        notifyCallback(callback, currentValue)
    }

    fun reset() {
        if (matchingWorkSpecs.isNotEmpty()) {
            matchingWorkSpecs.clear()
            tracker.removeListener(this)
        }
    }

    fun notifyCallback(
        callback: ConstraintListener?,
        currentValue: T?,
    ) {
        // Nothing is reported when no item matches or no listener is set. A null value counts as
        // not constraining.
        if (matchingWorkSpecs.isEmpty() || callback == null) return
        if (currentValue != null && matchesValue(currentValue)) {
            callback.onConstraintsNotMet(matchingWorkSpecs)
        } else {
            callback.onConstraintsMet(matchingWorkSpecs)
        }
    }

    interface ConstraintListener {
        fun onConstraintsMet(workSpecs: List<WorkItem>)

        fun onConstraintsNotMet(workSpecs: List<WorkItem>)
    }
}
