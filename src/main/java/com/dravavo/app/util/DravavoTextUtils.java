package com.dravavo.app.util;

import android.content.res.Resources;
import android.graphics.Typeface;
import androidx.annotation.StringRes;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.widget.TextView;

import java.util.Map;

import com.dravavo.common.util.CollectionUtils;

public final class DravavoTextUtils {

    /**
     * Each mode holds a regex for newline runs, what such a run becomes, and what an opening list
     * item becomes.
     */
    public enum LineBreakMode {
        CONDENSE_DOUBLE_LINEBREAKS("\\n{2,}", "\n", "\n"),
        KEEP_DOUBLE_LINEBREAKS("\\n{3,}", "\n\n", "\n"),
        USE_DOUBLE_LINEBREAKS_FOR_LIST_ITEMS("\\n{3,}", "\n\n", "\n\n");

        final String pattern;
        final String replacement;
        final String listItemReplacement;

        LineBreakMode(final String pattern, final String replacement, final String listItemReplacement) {
            this.pattern = pattern;
            this.replacement = replacement;
            this.listItemReplacement = listItemReplacement;
        }
    }

    // currency symbol replacements, filled lazily by CurrencyAmountViewModel
    public static Map<String, String> symbolReplacements = null;

    /**
     * gets rid of html tags
     * @param description text with HTML tags
     * @return text without HTML tags
     */
    public static String stripHtml(final String description) {
        // Removes anything between angle brackets, so a literal '<' followed later by '>' is
        // removed too. Throws on null.
        return description.replaceAll("<[^>]+>", "");
    }

    /**
     * Normalises HTML so that newlines in the format dont have multiple newlines.
     * @param raw original non-normalised html string
     */
    public static String formatText(final String raw, final LineBreakMode lineBreakMode) {
        // HTML line breaks separated by spaces are now converted to newline characters
        return stripHtml(raw
                // Any string of consecutive &nbsp elements is normalised to a single non-breaking space character
                .replaceAll("( *+&nbsp; *+)+", "\u00A0")
                // strip any spaces surrounding newlines, including newline elements such as '<br/>', '<p>', and '<ul>'
                // (which cause a newline to be inserted) and newline characters
                .replaceAll(" *+((< *+(br|p|ul)(?![A-Za-z])[^>]*?[ /]*+>)|\\r|\\n) *+", "\n")
                // any list-item-open elements ('<li ... >') are replaced with a mode-specific value
                // - either a newline or two newlines
                // (as close <li> elements are left out for simplicity)
                .replaceAll("< *+li(?![A-Za-z])[^>]*? *+>", lineBreakMode.listItemReplacement))

                // &lt; and &gt; replaced by < and > respectively
                .replaceAll("&lt;", "<").replaceAll("&gt;", ">")

                // Replace any special symbols such as &quot; or &copy; with their char equivalent
                .replaceAll("&copy;", "\u00A9") // ©
                .replaceAll("&reg;", "\u00AE") // ®
                .replaceAll("&trade;", "\u2122") // ™
                .replaceAll("&quot;", "\"")
                .replaceAll("&amp;", "\u0026") // &
                .replaceAll("&bull;", "\u2022") // •
                // tabs are turned to spaces
                .replaceAll("\\t", " ")
                // any run of two or more spaces is turned into a single space character.
                .replaceAll(" {2,}", " ")

                // Runs of 2 or more newlines are turned into one newline character for CONDENSE; for KEEP and
                // USE_DOUBLE_LINEBREAKS_FOR_LIST_ITEMS runs of 3 or more are turned into two newline characters
                .replaceAll(lineBreakMode.pattern, lineBreakMode.replacement)
                // leading and trailing whitespace is stripped
                .replaceAll("(^\\s++)|(\\s++$)", "");

    }

    /**
     * Removes underline from any links contained in text
     * @param raw the raw text to remove underlines from
     * @return the processed text
     */
    public static Spannable noUnderlineLinks(Spannable raw) {
        // All spans are collected before the loop, so the replacement spans added inside it are
        // not revisited.
        final URLSpan[] spans = raw.getSpans(0, raw.length(), URLSpan.class);
        for(URLSpan span : spans) {
            int start = raw.getSpanStart(span);
            int end = raw.getSpanEnd(span);
            raw.removeSpan(span);
            // The new span keeps the URL and the exact range of the old one, so links still open
            // the same target.
            raw.setSpan(new URLSpanNoUnderline(span.getURL()), start, end, 0);
        }
        return raw;
    }

    /**
     * Removes underline from any links contained in text
     * @param textView whose text to remove underlines from
     */
    public static void noUnderlineLinks(TextView textView) {
        // Throws ClassCastException if the text was not set as a Spannable, such as with a
        // BufferType of SPANNABLE.
        Spannable spannable = (Spannable) textView.getText();
        final URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        for(URLSpan span : spans) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);
            spannable.setSpan(new URLSpanNoUnderline(span.getURL()), start, end, 0);
        }
        textView.setText(spannable);
    }

    private static class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Called after super so that the underline the parent turns on is switched off again.
            ds.setUnderlineText(false);
        }
    }

    public static CharSequence formatStringWithTypeface(final Resources resources, @StringRes final int stringId, @StringRes int insertStringId, final Typeface typeface) {
        final String insertString = resources.getString(insertStringId);
        final String outputString = resources.getString(stringId, insertString);
        final SpannableString styledString = new SpannableString(outputString);
        // Finds the first occurrence; if the outer string already contains the inserted text
        // earlier, that earlier part gets the style.
        final int startIndex = outputString.indexOf(insertString);
        styledString.setSpan(new uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan(typeface), startIndex, startIndex + insertString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styledString;
    }

    public static Spanned fromHtml(final String formattedString) {
        // The flags overload exists only from API 24 onward; older devices use the single-argument
        // form.
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N
            ? Html.fromHtml(formattedString, Html.FROM_HTML_MODE_LEGACY)
            : Html.fromHtml(formattedString);
    }

    /**
     * Applies the typeface to the first part of target which matches the substring
     * @param target text to search in
     * @param substring to match
     * @return the styled target, or target unchanged if there is no match
     */
    public static CharSequence highlightSubstring(final CharSequence target, final CharSequence substring, final Typeface substringFontStyle) {
        if (substring.length() != 0) {
            // Both strings are normalised and lower-cased only to find the match; the span is put
            // on the original target.
            CharSequence output = org.apache.commons.lang3.StringUtils.stripAccents(target.toString()).toLowerCase();
            final String substringNormalised = org.apache.commons.lang3.StringUtils.stripAccents(substring.toString()).toLowerCase();
            final int startIndex = output.toString().indexOf(substringNormalised);
            if (startIndex != -1) {
                // The indices come from the normalised text, so they only line up with the target
                // if normalising keeps the length the same.
                final int endIndex = startIndex + substringNormalised.length();
                output = new SpannableString(target);
                ((SpannableString) output).setSpan(new uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan(substringFontStyle), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return output;
            } else {
                return target;
            }
        } else {
            return target;
        }
    }

    public static CharSequence trimTrailingWhitespace(final CharSequence source) {

        // Null or empty input gives an empty string rather than null.
        if (CollectionUtils.isEmpty(source)) {
            return "";
        }

        int i = source.length();

        // loop back to the first non-whitespace character
        while (--i >= 0 && Character.isWhitespace(source.charAt(i))) {
        }

        return source.subSequence(0, i + 1);
    }
}
