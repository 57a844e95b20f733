@file:JvmName("GobalActionLinkKt")
package com.example.app.trips.model.response

import strings.decoder.StringDecoder

/**
 * Checks the link's platform prefix, ignoring case
 */
fun GlobalActionLink.isSGP(): Boolean {
    // The second argument makes the prefix comparison case-insensitive.
    return platform.startsWith(StringDecoder.decode("wU0s"), true)
}
