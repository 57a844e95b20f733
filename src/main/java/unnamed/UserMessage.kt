package unnamed

/** A message that a screen shows its user for a moment. */
data class UserMessage(val text: String)
