/*
 * Wraps the TextSelection.Request.Builder constructor, passing on the text and the start and end
 * indices of the selection.
 */
package unnamed;

import android.view.textclassifier.TextSelection;

public final class TextSelectionRequestFactory {
    public static TextSelection.Request.Builder newRequestBuilder(CharSequence text, int startIndex, int endIndex) {
        return new TextSelection.Request.Builder(text, startIndex, endIndex);
    }
}
