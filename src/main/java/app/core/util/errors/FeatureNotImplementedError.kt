package app.core.util.errors

/** A call for a feature that the app does not have. */
class FeatureNotImplementedError(message: String) : Error(message)
