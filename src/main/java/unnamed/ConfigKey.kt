package unnamed

/** The configuration values that the services ask for by key. */
enum class ConfigKey {
    APPROVAL_API
}
