@file:JvmName("GobalActionLinkKt")

package bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20

import app.travel.util.text.StringDecoder

// Compares the link's platform ignoring case.
val GlobalActionLink.isSGP: Boolean
    get() = platform.equals(StringDecoder.decode("vBk3"), true)
