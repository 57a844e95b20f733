package unnamed;

/**
 * A state that can report whether it is closed.
 */
public interface ClosableState extends BaseState {
  /**
   * Reports whether this state is closed. This is the only member added to BaseState.
   */
  boolean isClosed();
}
