package unnamed

/** Empty marker object. */
object NoOpHolder3
