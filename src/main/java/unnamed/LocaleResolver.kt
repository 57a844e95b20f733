package unnamed

import java.util.Locale

/** The locale that the app's pages are asked for. */
class LocaleResolver {
    /** The device's current locale as a language tag, such as en-US. */
    fun currentLocale(): String = Locale.getDefault().toLanguageTag()
}
