/*
 * Finds the view with the configured ID on the given Fn0 and binds the location-suggestions layout
 * binding to it.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.ihFGm1

import android.view.View

import androidx.core.app.ActivityCompat

import unnamed.Fn0
import unnamed.LayoutLocationSuggestionsBinding

/**
 * Binds a [LayoutLocationSuggestionsBinding] to the view with the given ID.
 */
class ViewBindingProvider(
    private val viewId: Int,
) : (Fn0) -> LayoutLocationSuggestionsBinding {
    override fun invoke(target: Fn0): LayoutLocationSuggestionsBinding {
        // requireViewById throws when the ID is absent, so this only works once the layout has
        // been set.
        val root: View = ActivityCompat.requireViewById(target, viewId)
        return LayoutLocationSuggestionsBinding.bind(root)
    }
}
