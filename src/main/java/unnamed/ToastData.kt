package unnamed

/** A message that a screen shows as a toast. */
data class ToastData(val message: String)
