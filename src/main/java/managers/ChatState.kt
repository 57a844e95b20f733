/*
 * Four untyped slots, each null until set; this class never reads them itself.
 */
package managers

/** The chat requests of the session, dropped when it ends. */
class ChatState {
    var activeRequest: Any? = null
    var lastRequest: Any? = null
    var savedRequest: Any? = null
    var queuedRequest: Any? = null
}
