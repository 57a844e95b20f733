package unnamed

/**
 * A [SingletonHolder] implementation of [ViewFactory].
 *
 * Allows local in-memory caching of the last created view.
 */
internal object ConversationViewFactory : ViewFactory,
    SingletonHolder<com.salesforce.android.smi.ui.b, ChatConfiguration>(
        mapConfigToView = ::buildView,
        contentsDiffer = ::configsDiffer,
    ) {
    override fun getOrCreateView(configuration: ChatConfiguration): com.salesforce.android.smi.ui.b {
        // Locked so two callers cannot both build a view for a changed configuration.
        return synchronized(this) {
            createOrGet(configuration)
        }
    }

    /**
     * The cached view from the last creation, or null if none was built or the cache was cleared.
     */
    override fun getDefaultView(): com.salesforce.android.smi.ui.b? = instance

    override fun destroy() {
        clearCache()
    }
}

// If the config is the exact same we can reuse the view
private fun configsDiffer(previous: ChatConfiguration?, current: ChatConfiguration) = previous != current

/**
 * Helper function for [ConversationViewFactory]
 */
private fun buildView(configuration: ChatConfiguration): com.salesforce.android.smi.ui.b = run {
    MessagingInappLauncher.createView(configuration)
}
