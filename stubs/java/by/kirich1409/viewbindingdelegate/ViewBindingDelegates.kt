/*
 * Stand-in for the ViewBindingPropertyDelegate library (by.kirich1409.viewbindingdelegate), which
 * no registry here serves: the two delegates that the code calls, binding an activity's view with
 * the given id, or a fragment's view, on first read.
 */
package by.kirich1409.viewbindingdelegate

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <A : Activity, T> A.viewBinding(bind: (View) -> T, viewBindingRootId: Int): ReadOnlyProperty<A, T> =
    object : ReadOnlyProperty<A, T> {
        private var binding: T? = null
        override fun getValue(thisRef: A, property: KProperty<*>): T =
            binding ?: bind(thisRef.requireViewById<View>(viewBindingRootId)).also { binding = it }
    }

/** Binds the fragment's view anew for each view the fragment makes. */
fun <F : Fragment, T> F.viewBinding(bind: (View) -> T): ReadOnlyProperty<F, T> =
    object : ReadOnlyProperty<F, T> {
        private var view: View? = null
        private var binding: T? = null
        override fun getValue(thisRef: F, property: KProperty<*>): T {
            val root = thisRef.requireView()
            if (root !== view) {
                binding = bind(root)
                view = root
            }
            @Suppress("UNCHECKED_CAST")
            return binding as T
        }
    }
