package unnamed

/**
 * Implementations must supply all four properties; only actionLabel may be null.
 */
@MessageContract
public interface TimedMessage {
  /**
   * Optional label of the message's action.
   */
  public val actionLabel: String?

  /**
   * How long the message is shown.
   */
  public val duration: MessageDuration

  /**
   * Whether the message can be dismissed.
   */
  public val isDismissible: Boolean

  /**
   * Main text content of the message.
   */
  public val message: String
}
