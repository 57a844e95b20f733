/*
 * Every chat message becomes an OpenLink event carrying its raw text, with no parsing or check.
 */
package com.dravavo.app.common.interceptor

import events.NavigationEvent

/** What the help centre's chat sends to the app: a link of the conversation, followed as the home follows its links. */
class MessageProcessor {
    fun process(message: String): NavigationEvent = NavigationEvent.OpenLink(message)
}
