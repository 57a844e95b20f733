/*
 * Compares two KotlinTypeRef values by their lowerBound only. Each call builds a fresh check state
 * from settings and options. areEquivalent uses a non-shallow state with RuleChecker.checkEqual,
 * and areEquivalentExact uses a shallow state with RuleChecker.checkExact.
 */
package unnamed

/**
 * Checks two type references for equivalence using the given [settings] and [options].
 */
public class RuleComparator(
    public override val settings: ComparisonSettings,
    public override val options: ComparisonOptions = ComparisonOptions.Default,
) : ValueComparator {
    /**
     * Built once from settings when the comparator is created.
     */
    override val cachedRules: RuleCache = RuleCache.create(settings)

    override fun areEquivalent(first: KotlinTypeRef, second: KotlinTypeRef): Boolean =
        compareEqual(createRuleCheckState(shallow = false, options = options, settings = settings), first.lowerBound, second.lowerBound)

    override fun areEquivalentExact(first: KotlinTypeRef, second: KotlinTypeRef): Boolean =
        compareEqualExact(createRuleCheckState(shallow = true, options = options, settings = settings), first.lowerBound, second.lowerBound)

    /**
     * Takes a state from the caller, so the equivalence methods can pass the state they just
     * built.
     */
    public fun compareEqual(state: PermissionDefaults, a: Permission, b: Permission): Boolean =
        RuleChecker.checkEqual(state, a, b)

    public fun compareEqualExact(state: PermissionDefaults, a: Permission, b: Permission): Boolean =
        RuleChecker.checkExact(state, a, b)
}
