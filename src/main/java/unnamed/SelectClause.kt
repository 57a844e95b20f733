/*
 * Holds a select clause's object, registration function and optional cancellation-handler
 * constructor, and exposes them unchanged through SelectClauseInterface.
 */
package unnamed

class SelectClause(
    clauseObject: Any,
    regFunc: ComposeLambda3<Any, SelectInstance<*>, Any, Unit>,
    onCancellationConstructor: ComposeLambda3<SelectInstance<*>, Any, Any, ComposeLambda3<Throwable, Any, CoroutineContextHolder, Unit>>? = null
) : SelectClauseInterface {

    override val clauseObject: Any = clauseObject

    override val regFunc: ComposeLambda3<Any, SelectInstance<*>, Any, Unit> = regFunc

    override val onCancellationConstructor: ComposeLambda3<SelectInstance<*>, Any, Any, ComposeLambda3<Throwable, Any, CoroutineContextHolder, Unit>>? = onCancellationConstructor

    /**
     * Unlike the other fields, this one is not a constructor argument; every instance takes it
     * from noopResultHandler().
     */
    override val noopHandler: ComposeLambda3<Any, Any, Any, Any> = noopResultHandler()
}
