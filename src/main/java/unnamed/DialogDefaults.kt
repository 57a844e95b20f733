/*
 * Holds dialog defaults: one shared DialogProperties instance and a deprecated helper that builds
 * properties.
 */
package unnamed

@ExperimentalMaterialApi
@ImmutableType object DialogDefaults {

    @Deprecated(
        message = "'isFocusable' param is no longer used. Use value without this parameter.",
        replaceWith = ReplaceWith("properties")
    )
    /**
     * isFocusable is accepted but ignored; only securePolicy and shouldDismissOnBackPress reach
     * the result.
     */
    fun createPropertiesLegacy(
        securePolicy: SecurePolicy = SecurePolicy.Inherit,
        isFocusable: Boolean,
        shouldDismissOnBackPress: Boolean = true
    ): DialogProperties = DialogProperties(
        securePolicy = securePolicy,
        shouldDismissOnBackPress = shouldDismissOnBackPress
    )

    /**
     * Returns the same stored instance on every read instead of building a new one.
     */
    val defaultProperties: DialogProperties
        get() = DefaultDialogProperties

    private val DefaultDialogProperties: DialogProperties = DialogProperties()
}
