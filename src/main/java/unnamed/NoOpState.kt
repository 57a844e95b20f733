/*
 * Every lifecycle hook of this BaseState does nothing, and currentValue and previousValue always
 * return null, whatever transitions it receives.
 */
package unnamed

/**
 * A state that does no work.
 */
class NoOpState : BaseState<Any>() {

    override fun reset(): Unit = Unit

    override fun onEnter(lastEventType: Any?): Unit = Unit

    override fun onTransition(transition: Transition<Any>): Unit = Unit

    override fun onExit(newEventType: Any?): Unit = Unit

    override fun currentValue(): Any? = null

    override fun previousValue(): Any? = null

}
