/*
 * Zero-argument function that returns the activity's default ViewModelProvider.Factory each time
 * it is invoked, so the factory is read only when called.
 */
package renvoRix.j40Dc9.kbeXT6.if1vj7

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.internal.Lambda

class DefaultFactoryProvider(
	private val activity: ComponentActivity
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

	override fun invoke(): ViewModelProvider.Factory {
		return activity.defaultViewModelProviderFactory
	}

}
