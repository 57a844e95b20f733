package unnamed

import android.os.Build
import java.util.Locale

/**
 * Determines the text direction based on the specified [locale].
 *
 * @param locale The [Locale] for which the text direction needs to be determined.
 * @return The [TextDirection] (left-to-right or right-to-left) based on the language of the locale.
 */
internal fun getTextDirection(locale: Locale): TextDirection {
    // From API 28 (P) onward the lookup uses a different implementation, so each branch has its
    // own helper.
    val directionality = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        LocaleDirectionalityApi28.Impl.getDirectionality(locale)
    } else {
        LocaleDirectionalityLegacy.Impl.getDirectionality(locale)
    }

    // Only the two right-to-left classes map to Rtl. Any other value, including undefined, falls
    // back to Ltr.
    return when (directionality) {
        Character.DIRECTIONALITY_LEFT_TO_RIGHT -> TextDirection.Ltr
        Character.DIRECTIONALITY_RIGHT_TO_LEFT,
        Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC -> TextDirection.Rtl
        else -> TextDirection.Ltr
    }
}
