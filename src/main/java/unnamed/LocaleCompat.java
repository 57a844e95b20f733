/*
 * Finds a locale's script subtag and calls locale methods through reflection. The reflective
 * helpers use public static Method fields that stay null unless something assigns them. While they
 * are null, addLikelySubtagsReflective returns locale.toString() unchanged and
 * forLanguageTagReflective returns null. getScriptCompat and Api24Impl use android.icu ULocale,
 * while Api21Impl reads the script straight from Locale.
 */
package unnamed;

import androidx.annotation.RequiresApi;
import android.annotation.SuppressLint;
import android.icu.util.ULocale;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

import crypto.strings.StringDecoder;

public final class LocaleCompat {

    public static final String DECODED_CONSTANT = StringDecoder.decode("PVCfsh");

    public static Method forLanguageTagMethod;

    public static Method addLikelySubtagsMethod;

    @SuppressLint(value = { "BanUncheckedReflection" })
    public static String addLikelySubtagsReflective(Locale locale) {
        String localeName = locale.toString();
        try {
            // If the reflective call fails, the exception is swallowed and the result falls back
            // to the plain locale string.
            if (addLikelySubtagsMethod != null) {
                localeName = (String) addLikelySubtagsMethod.invoke(null, localeName);
            }
        } catch (IllegalAccessException unused) {
        } catch (InvocationTargetException unused) {
        }
        return localeName;
    }

    @SuppressLint(value = { "BanUncheckedReflection" })
    public static String forLanguageTagReflective(String languageTag) {
        try {
            if (forLanguageTagMethod != null) {
                // The target is a static method, so it is invoked with a null receiver.
                return (String) forLanguageTagMethod.invoke(null, languageTag);
            }
            return null;
        } catch (IllegalAccessException unused) {
            return null;
        } catch (InvocationTargetException unused2) {
            return null;
        }
    }

    public static String getScriptCompat(Locale locale) {
        // Filling in likely subtags first means a locale with no explicit script still reports
        // one, for example zh_CN becomes zh_Hans_CN and gives "Hans".
        return ULocale.addLikelySubtags(ULocale.forLocale(locale)).getScript();
    }

    @RequiresApi(21)
    public static class Api21Impl {

        public static String getScript(Locale locale) {
            return locale.getScript();
        }
    }

    @RequiresApi(24)
    public static class Api24Impl {

        public static ULocale addLikelySubtags(Object uLocale) {
            return ULocale.addLikelySubtags((ULocale) uLocale);
        }

        public static ULocale forLocale(Locale locale) {
            return ULocale.forLocale(locale);
        }

        public static String getScript(Object uLocale) {
            return ((ULocale) uLocale).getScript();
        }
    }
}
