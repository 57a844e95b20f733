package unnamed

public abstract class ProductionHolderRule(
  constraints: Constraint,
  val productionHolder: ProductionHolder
) : ConstraintRule(constraints, productionHolder.Handler()) {
    /**
     * Items the rule requests production for.
     */
    abstract val trackedItems: Collection<TrackedItem>

    /**
     * On DONE, or on DEFAULT when the default action is DONE, adds a production request for
     * every tracked item.
     */
    override fun handleAction(action: RuleAction): Boolean {
        if (action != RuleAction.NONE) {
            // A DEFAULT action counts as DONE only when defaultAction() is DONE; all other actions
            // pass straight to the superclass.
            if (action == RuleAction.DONE || (action == RuleAction.DEFAULT && defaultAction() == RuleAction.DONE)) {
                for (item in trackedItems) {
                    // Each item gets its own single-option request, so one addProduction call is
                    // made per tracked item.
                    val request = listOf(
                      ProductionRequest.RequestOption(item, RuleFlags.TRACKED_ITEM)
                    )
                    productionHolder.addProduction(request)
                }
            }
        }
        // The superclass result is returned whether or not any requests were added.
        return super.handleAction(action)
    }
}
