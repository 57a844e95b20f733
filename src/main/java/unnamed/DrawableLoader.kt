/*
 * Loads through AppCompatResources, which inflates vector drawables on older API levels too.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** Loads a drawable of the app, vector drawables included. */
object DrawableLoader {
    fun load(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)
}
