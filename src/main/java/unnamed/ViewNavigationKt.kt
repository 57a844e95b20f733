package unnamed

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation

/**
 * Returns the [NavController] that [Navigation] finds for this view.
 */
public fun View.findNavController(): NavController = Navigation.findNavController(this)
