/*
 * Sealed set of four holders, each loading a Typeface through FontLoader2 for one FontStyle as
 * soon as it is constructed and keeping the result, which may be null, in typeface.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface

internal sealed class FontHolder(
    val typeface: Typeface?
) {
    class Quaternary(val context : Context) : FontHolder(FontLoader2.loadTypeface(context, FontStyle.quaternary))
    class Primary(val context : Context) : FontHolder(FontLoader2.loadTypeface(context, FontStyle.primary))
    class Secondary(val context : Context) : FontHolder(FontLoader2.loadTypeface(context, FontStyle.secondary))
    class Tertiary(val context : Context) : FontHolder(FontLoader2.loadTypeface(context, FontStyle.tertiary))
}
