/*
 * Menu click listener that passes the clicked item, with the context and classification given at
 * construction, to TextClassificationMenu.onItemClick.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class TextClassificationMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final Context context;
    public final TextClassification classification;

    public TextClassificationMenuClickListener(Context context, TextClassification classification) {
        this.context = context;
        this.classification = classification;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        TextClassificationMenu.onItemClick(this.context, this.classification, menuItem);
        // Returning true marks the click as handled, so the menu does not pass it on.
        return true;
    }
}
