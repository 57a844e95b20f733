package unnamed

/**
 * A callable function together with the modifiers it was declared with.
 */
interface FunctionInfo<out R> : wT2<R>, md2<R> {
    /**
     * Because R is declared out, a FunctionInfo<Int> can be used where FunctionInfo<Any> is
     * expected.
     */
    @hq5(version = "1.1")
    val isInline: Boolean
    @hq5(version = "1.1")
    val isExternal: Boolean
    @hq5(version = "1.1")
    val isOperator: Boolean
    /** Returns `true` if this function has the `infix` modifier. */
    @hq5(version = "1.1")
    val isInfix: Boolean
    /** Returns `true` if this function has the `suspend` modifier. */
    @hq5(version = "1.1")
    override val isSuspend: Boolean
}
