/*
 * Static helpers that turn HTML strings into Spanned text using the legacy Html flags. Both entry
 * points share one path.
 */
package com.dravavo.app.ui.html;

import android.text.Html;
import android.text.Spanned;

/**
 * Text written in HTML, made into styled text for a TextView.
 */
public final class HtmlText {

    private HtmlText() {
    }

    /**
     * The styled text of the HTML (a Spannable, with a URLSpan for each link); null for null.
     */
    public static Spanned create(String html) {
        // A null input returns null instead of failing inside Html.fromHtml.
        return html == null ? null : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    /** The same, under the name that the hotel check-out calls. */
    public static Spanned fromHtml(String html) {
        return create(html);
    }
}
