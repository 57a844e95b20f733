/*
 * Zero-argument function returning the activity's ViewModelStore, read at call time rather than
 * captured when the provider is built.
 */
package renvoRix.j40Dc9.kbeXT6.if1vj7

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(
	private val activity: ComponentActivity
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

	override fun invoke(): ViewModelStore {
		return activity.viewModelStore
	}
}
