package unnamed

/**
 * The user's notification inbox as the alerts presenters see it: the app's MessageManager.
 */
typealias AlertStore = com.dravavo.app.manager.MessageManager
