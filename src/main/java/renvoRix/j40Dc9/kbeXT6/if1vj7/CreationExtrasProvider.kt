/*
 * Supplies CreationExtras on demand, taking the caller's producer result first and the activity's
 * defaults otherwise.
 */
package renvoRix.j40Dc9.kbeXT6.if1vj7

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.internal.Lambda

class CreationExtrasProvider(
	private val extrasProducer: Function0<CreationExtras?>?,
	private val activity: ComponentActivity
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

	override fun invoke(): CreationExtras {
		// A null producer and a producer that returns null both fall back to the activity
		// defaults.
		return extrasProducer?.invoke() ?:
					   activity.defaultViewModelCreationExtras
	}
}
