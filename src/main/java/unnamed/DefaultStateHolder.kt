/*
 * Each read of state builds a new ChatState, and reset does nothing.
 */
package unnamed

public class DefaultStateHolder : StateHolder3<ChatState> {
    override val state: ChatState
        get() {
            return ChatState();
        }


    override fun reset() {
    }
}
