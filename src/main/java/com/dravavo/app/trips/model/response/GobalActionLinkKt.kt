@file:JvmName("GobalActionLinkKt")

package com.dravavo.app.trips.model.response

import common.strings.EncodedStrings

// Case-insensitive comparison of the link's platform.
val GlobalActionLink.isSGP: Boolean
  get() = platform.equals(EncodedStrings.decode("47588"), ignoreCase = true)
