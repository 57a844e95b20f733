/*
 * A static helper that turns HTML from the back end into Spanned text.
 */
package html;

import android.text.Html;
import android.text.Spanned;

/** HTML texts of the back end as styled text. */
public final class HtmlUtils {
    private HtmlUtils() {
    }

    public static Spanned fromHtml(String html) {
        // In legacy mode, block-level elements are separated by two newlines.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
