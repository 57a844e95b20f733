/*
 * Builds a ViewBinding for an activity by finding the view with the given id and binding it
 * through ZalraNoBinding.
 */
package renvoRix.j40Dc9.kbeXT6.if1vj7

import android.view.View

import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding

import kotlin.jvm.internal.Lambda

import unnamed.ZalraNoBinding

class ViewBindingProvider(
	private val id: Int
) : Lambda<ViewBinding>(1), Function1<ComponentActivity, ViewBinding> {

	override fun invoke(activity: ComponentActivity): ViewBinding {
		// requireViewById throws rather than returning null when no view has this id.
		val view = ActivityCompat.requireViewById<View>(activity, id)
		return ZalraNoBinding.bind(view)
	}

}
